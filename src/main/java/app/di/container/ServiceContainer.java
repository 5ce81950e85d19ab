/*
 * Maps BindingKey to Binding in an insertion-ordered map guarded by a read-write lock, and builds
 * instances on demand. bind stores a fresh Binding under the write lock, replacing any equal key.
 * resolve looks the key up and, depending on the lifetime, either calls the factory on every
 * request or caches one instance per Binding. Assemblies add their bindings through
 * registerAssemblies, and loadAssemblies then has each loaded assembly resolve its dependencies.
 */
package app.di.container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

import log.LogLevel;
import logging.Logger;

import app.di2.Assembly;
import app.di2.AssemblyKey;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import base.Tuple;
import kotlin.NoWhenBranchMatchedException;

public final class ServiceContainer implements AutomationHost, ComponentContext {
	public static final RegistryCompanion Companion = new RegistryCompanion();
	public final LinkedHashMap bindings = new LinkedHashMap<>();
	public final Logger logger = null;
	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	public final LinkedHashSet<AssemblyKey> loadedAssemblies = new LinkedHashSet<>();
	public final ServiceContainer parent = null;

	@Override
	public final ArrayList filterKeys(Function1 predicate) {
		// Runs the predicate on each key while holding the read lock and copies the matches into a
		// new list, so the caller gets a snapshot that later binds do not change.
		ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
		readLock.lock();
		ArrayList result;
		try {
			Iterable keys = (Iterable) this.bindings.keySet();
			result = new ArrayList<>();
			for (Object element : keys) {
				if ((Boolean) predicate.invoke(element)) {
					result.add(element);
				}
			}
		} finally {
			readLock.unlock();
		}
		return result;
	}

	@Override
	public final <T> BindingKey bind(KClass<T> createdType, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) {
		Intrinsics.checkNotNullParameter(createdType, "createdType");
		Intrinsics.checkNotNullParameter(tag, "tag");
		BindingKey key = new BindingKey(createdType, tag);
		int restored = 0;
		Logger logger = this.logger;
		if (logger != null) {
			Logger.Defaults.log(logger, LogLevel.DEBUG, "Bind " + key + " with lifetime " + scope + ".", "DI", new Object[0], 8);
		}

		Binding serviceRegistration = new Binding<>(scope, factory);
		ReentrantReadWriteLock lock = this.lock;
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		int readHoldCount;
		// When this thread already holds the write lock, no read holds are released and it writes
		// directly. Otherwise every read hold it owns must be dropped first, or writeLock.lock()
		// would wait forever on itself.
		if (lock.getWriteHoldCount() == 0) {
			readHoldCount = lock.getReadHoldCount();
		} else {
			readHoldCount = 0;
		}

		// A read lock can't be upgraded, so this thread's read holds are released before writing and taken again afterwards.
		for (int released = 0; released < readHoldCount; released++) {
			readLock.unlock();
		}
		ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
		writeLock.lock();
		try {
			// An equal key replaces the earlier Binding, together with any singleton it had
			// cached.
			this.bindings.put(key, serviceRegistration);
			Unit result = Unit.INSTANCE;
		} finally {
			// Read holds are taken back before the write lock is released, a downgrade the lock
			// allows, so no other writer can get in between. For example, a thread entering with
			// two read holds drops both, writes, retakes two, then unlocks the write lock.
			for (; restored < readHoldCount; restored++) {
				readLock.lock();
			}
			writeLock.unlock();
		}

		return key;
	}

	@Override
	public final <T> Tuple<BindingKey, T> resolve(KClass<T> createdType, Object tag, FactoryDefinition definition) {
		Intrinsics.checkNotNullParameter(createdType, "createdType");
		Intrinsics.checkNotNullParameter(tag, "tag");
		BindingKey key = new BindingKey(createdType, tag);
		Object instance;
		// A request for AutomationHost returns this container itself, with no map lookup.
		if (Intrinsics.areEqual(createdType, Reflection.getOrCreateKotlinClass(AutomationHost.class))) {
			instance = this;
		} else {
			Binding<?> rec = this.findBinding(key);
			if (rec != null) {
				Logger logger = this.logger;
				if (logger != null) {
					LogLevel level = LogLevel.DEBUG;
					ComponentScope lifetime = rec.lifetime;
					Logger.Defaults.log(logger, level, "Resolve " + key + " with lifetime " + lifetime + ".", "DI", new Object[0], 8);
				}

				Logger singletonLogger = this.logger;
				Binding.State<?> state = rec.state;
				if (state instanceof Binding.Created) {
					instance = ((Binding.Created) state).value;
				} else {
					if (!(state instanceof Binding.Uninitialized)) {
						throw new NoWhenBranchMatchedException();
					}

					// Ordinal 0 builds a new instance on every resolve and never stores it.
					// Ordinal 1 caches one instance in the Binding. Any other lifetime throws.
					int ordinal = rec.lifetime.ordinal();
					if (ordinal != 0) {
						if (ordinal != 1) {
							throw new NoWhenBranchMatchedException();
						}

						// Locks on the Binding and checks the state again, so threads racing on
						// the first resolve of a singleton build it only once and all get the same
						// value.
						synchronized (rec) {
							Binding.State<?> current = rec.state;
							if (current instanceof Binding.Created) {
								instance = ((Binding.Created) current).value;
							} else {
								if (!(current instanceof Binding.Uninitialized)) {
									throw new NoWhenBranchMatchedException();
								}

								if (singletonLogger != null) {
									Logger.Defaults.log(singletonLogger, LogLevel.DEBUG, "Resolve singleton " + key + " for the first time.", "DI", new Object[0], 8);
								}

								instance = rec.factory.invoke(this, definition);
								rec.state = new Binding.Created(instance);
							}
						}
					} else {
						instance = rec.factory.invoke(this, definition);
					}
				}
			} else {
				// An unknown key yields a Tuple with a null instance rather than an exception, so
				// callers must check the second part.
				instance = null;
			}
		}

		return new Tuple(key, instance);
	}

	@Override
	public final void registerAssemblies(Assembly... assemblies) {
		Intrinsics.checkNotNullParameter(assemblies, "assemblies");
		// An assembly registers only if its AssemblyKey is not yet in loadedAssemblies. It is
		// marked only after register returns, so one that throws is tried again on a later call.
		for (Assembly assembly : assemblies) {
			AssemblyKey assemblyKey = new AssemblyKey(assembly);
			AbstractCollection loaded = this.loadedAssemblies;
			if (!loaded.contains(assemblyKey)) {
				assembly.register(this);
				loaded.add(new AssemblyKey(assembly));
			}
		}
	}

	public final void loadAssemblies(List<? extends Assembly> assemblies) {
		Intrinsics.checkNotNullParameter(assemblies, "assemblies");
		// All assemblies register before any resolves its dependencies, so each can find bindings
		// that another in the same batch provides. The loop below also covers assemblies added by
		// earlier registerAssemblies calls since the last clear.
		Assembly[] assemblyArray = (Assembly[]) ((Collection) assemblies).toArray(new Assembly[0]);
		this.registerAssemblies(Arrays.copyOf(assemblyArray, assemblyArray.length));
		LinkedHashSet<AssemblyKey> loaded = this.loadedAssemblies;
		Iterator<AssemblyKey> iterator = loaded.iterator();

		while (iterator.hasNext()) {
			iterator.next().assembly.resolveDependencies(this);
		}

		// After clearing, the duplicate check in registerAssemblies spans only assemblies seen
		// since this load, so passing the same assembly to a later load registers it again.
		loaded.clear();
	}

	// the name LocaleManager asks for the keys by
	@Override
	public final ArrayList findAll(Function1 predicate) {
		return filterKeys(predicate);
	}

	public final Binding<?> findBinding(BindingKey key) {
		ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
		readLock.lock();
		Binding found;
		try {
			found = (Binding) this.bindings.get(key);
			if (found == null) {
				ServiceContainer parent = this.parent;
				if (parent != null) {
					found = parent.findBinding(key);
				} else {
					found = null;
				}
			}
		} finally {
			readLock.unlock();
		}
		return found;
	}

	public static final class RegistryCompanion {
   	}
}

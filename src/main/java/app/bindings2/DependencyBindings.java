/*
 * Builds the objects a dependency container asks for, one kind per index. Each DependencyBindings
 * instance is created with a fixed index, and invoke switches on it. Every branch casts its two
 * arguments to the component context and factory definition, checks them for null, and then
 * resolves its collaborators from that context before constructing the result. Most collaborators
 * are resolved at once, while a few are wrapped in ComponentProvider so their lookup waits. The
 * default kind sets up an Android Keystore master key and two Tink keysets and returns persistent
 * encrypted storage, or in-memory storage when no Context resolves.
 */
package app.bindings2;

import widgets2.ResolverWidgetProvider;
import functions.BindingFactory;




import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.installation.MemoryStorage;
import app.installation.PersistentLocalStorage;
import app.installation.PreferencesStorage;

import registry.FactoryDefinition;

import scope.ComponentContext;
import di.ComponentProvider;



import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.localstorage.LocalStorageModule;

import app.secureprefs.EncryptedPrefs;
import app.secureprefs.KeyConstants;

import app.content3.ContentRepository;
import app.observers.StorageObserver;
import logging.Logger;
import kotlinx.serialization.json.Json;




import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import app.performers.PerformerService;
import app.remotestate.RemoteStateDispatcher;
import kotlin.Unit;
import app.encoding.CodecHolder;
import app.inbox.ConcreteInboxNotificationsRepository;
import app.inbox.InboxNotificationsApi;
import app.secrets.SecretsStore;
import app.signing.SignatureGenerator;
import app.content3.ProjectTagProvider;
import app.installation.LocalStorageResolver;
import app.modules.PelvaliaApi;
import com.allevan.pelvalia.elvetix.ElvetixFeature;
import di.AppComponent;
import java.util.Locale;
import pelvalia.accountdeletion.AccountDeletionController;

/**
 * Implements BindingFactory, so the container calls invoke with its context and a definition; one
 * class serves several bindings by varying only index.
 */
public final class DependencyBindings implements BindingFactory {
    /**
     * Set once in the constructor and never changed; any value no case matches, for example 1 or
     * 7, builds the storage in the default branch.
     */
    public final int index;

    @Override
    public final Object invoke(Object receiverObject, Object singleLambdaArg) {
        // The whole switch runs inside this try so that the checked keystore and Tink exceptions
        // of the default branch can leave a method that declares none.
        try {
            // The kinds whose owners are left out of the build wait in DependencyBindingsUnusedKinds;
            // kind 0 builds the "MyPerformers" favourites, kind 2 the inbox repository, kind 3 the account deletion controller, every other index falls
            // through to LocalStorageModule's storage.
            switch (this.index) {
                case 0: {
                    ComponentContext componentContext = (ComponentContext) receiverObject;
                    FactoryDefinition definition2 = (FactoryDefinition) singleLambdaArg;
                    // The labels are the Kotlin receiver and lambda parameter names; a null
                    // argument throws here, before anything is resolved.
                    Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(definition2, "it");
                    Object[] depArgs = new Object[0];
                    Unit receiver = Unit.INSTANCE;
                    // Each lookup gets its own empty FactoryDefinition, since Arrays.copyOf with
                    // length 0 yields a fresh zero-length array, so no parameters reach the
                    // resolved factory.
                    FactoryDefinition defArgs = new FactoryDefinition(Arrays.copyOf(depArgs, 0));
                    // The dispatcher and performer service are resolved now, while the storage
                    // resolver is wrapped in a ComponentProvider so it is looked up only when used.
                    RemoteStateDispatcher dep = (RemoteStateDispatcher) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), receiver, defArgs));
                    ComponentProvider<LocalStorageResolver> resolver = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentContext, receiver);
                    Object[] arg2DepArgs = new Object[0];
                    FactoryDefinition arg2Def = new FactoryDefinition(Arrays.copyOf(arg2DepArgs, 0));
                    PerformerService dep2 = (PerformerService) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(PerformerService.class), receiver, arg2Def));
                    // Argument order must match the constructor: dispatcher, deferred resolver,
                    // then performer service.
                    return new LocalStorageImpl(dep, resolver, dep2);
                }
                case 2: {
                    ComponentContext componentContext5 = (ComponentContext) receiverObject;
                    FactoryDefinition definition4 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext5, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(definition4, "it");
                    Object[] depArgs3 = new Object[0];
                    Unit receiver5 = Unit.INSTANCE;
                    FactoryDefinition defArgs5 = new FactoryDefinition(Arrays.copyOf(depArgs3, 0));
                    InboxNotificationsApi inboxNotificationsApi = (InboxNotificationsApi) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(InboxNotificationsApi.class), receiver5, defArgs5));
                    Object[] secretsDepArgs = new Object[0];
                    FactoryDefinition secretsDef = new FactoryDefinition(Arrays.copyOf(secretsDepArgs, 0));
                    SecretsStore secretsStore = (SecretsStore) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(SecretsStore.class), receiver5, secretsDef));
                    Object[] signatureDepArgs = new Object[0];
                    FactoryDefinition signatureDef = new FactoryDefinition(Arrays.copyOf(signatureDepArgs, 0));
                    SignatureGenerator signatureGenerator = (SignatureGenerator) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class), receiver5, signatureDef));
                    // The codec comes from the static CodecHolder field rather than from the
                    // context, so every repository built here shares that one instance.
                    return new ConcreteInboxNotificationsRepository(inboxNotificationsApi, secretsStore, signatureGenerator, CodecHolder.codec);
                }
                // kind 5: ElvetixModule's check-in feature
                case 5: {
                    ComponentContext componentContext12 = (ComponentContext) receiverObject;
                    FactoryDefinition definition11 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext12, "$this$bindFeature");
                    Intrinsics.checkNotNullParameter(definition11, "it");
                    // Nothing is taken from the context; each call returns a new feature object.
                    return new ElvetixFeature();
                }
                case 3: {
                    ComponentContext componentContext6 = (ComponentContext) receiverObject;
                    FactoryDefinition definition5 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext6, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(definition5, "it");
                    Object[] depArgs4 = new Object[0];
                    Unit receiver6 = Unit.INSTANCE;
                    FactoryDefinition defArgs6 = new FactoryDefinition(Arrays.copyOf(depArgs4, 0));
                    SecretsStore secretsStore2 = (SecretsStore) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(SecretsStore.class), receiver6, defArgs6));
                    Object[] signatureDepArgs2 = new Object[0];
                    FactoryDefinition signatureDef2 = new FactoryDefinition(Arrays.copyOf(signatureDepArgs2, 0));
                    SignatureGenerator signatureGenerator2 = (SignatureGenerator) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class), receiver6, signatureDef2));
                    Object[] projectDepArgs = new Object[0];
                    FactoryDefinition projectDef = new FactoryDefinition(Arrays.copyOf(projectDepArgs, 0));
                    ProjectTagProvider projectConfig = (ProjectTagProvider) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), receiver6, projectDef));
                    Object[] apiDepArgs = new Object[0];
                    FactoryDefinition apiDef = new FactoryDefinition(Arrays.copyOf(apiDepArgs, 0));
                    PelvaliaApi pelvaliaApi = (PelvaliaApi) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), receiver6, apiDef));
                    Object[] resolverDepArgs = new Object[0];
                    FactoryDefinition resolverDef = new FactoryDefinition(Arrays.copyOf(resolverDepArgs, 0));
                    // Unlike kind 0, the storage resolver is resolved eagerly here, so building
                    // this controller forces that lookup at once.
                    LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), receiver6, resolverDef));
                    Object[] loggerDepArgs = new Object[0];
                    FactoryDefinition loggerDef = new FactoryDefinition(Arrays.copyOf(loggerDepArgs, 0));
                    Logger logger = (Logger) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(Logger.class), receiver6, loggerDef));
                    // The locale is read from AppComponent once, at build time, so the controller
                    // keeps the value current at that moment.
                    Locale locale = AppComponent.instance().locale();
                    return new AccountDeletionController(secretsStore2, signatureGenerator2, projectConfig, pelvaliaApi, localStorageResolver, logger, locale);
                }
                case 4: {
                    ComponentContext componentContext7 = (ComponentContext) receiverObject;
                    FactoryDefinition definition6 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext7, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(definition6, "it");
                    // The whole context is handed over so the provider can resolve what it needs
                    // itself; nothing is looked up in this branch.
                    return new ResolverWidgetProvider(componentContext7);
                }
                default: {
                    ComponentContext lambdaReceiver4 = (ComponentContext) receiverObject;
                    FactoryDefinition definition3 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(lambdaReceiver4, "$this$bindSingleton");
                    Intrinsics.checkNotNullParameter(definition3, "it");
                    Object[] depArgs2 = new Object[0];
                    Unit receiver4 = Unit.INSTANCE;
                    FactoryDefinition defArgs4 = new FactoryDefinition(Arrays.copyOf(depArgs2, 0));
                    // The Context is taken straight from the resolve result's value and may be
                    // null; a null selects the in-memory fallback below.
                    Context context = (Context) lambdaReceiver4.resolve(Reflection.getOrCreateKotlinClass(Context.class), receiver4, defArgs4).value;
                    Object storage;
                    if (context != null) {
                        LocalStorageModule.Companion.getClass();
                        context.getApplicationContext();
                        // The spec names the master key alias and asks for a 256-bit key with GCM
                        // and no padding; purposes 3 is the encrypt-and-decrypt combination the
                        // check below expects.
                        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
                                3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                        if (spec == null) {
                            throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                        }
                        int keySize = KeyConstants.keySize;
                        // These checks hold the builder above to the settings the encrypted
                        // preferences need; if the builder is edited so any of them differs, this
                        // fails with IllegalArgumentException before a key is touched.
                        if (spec.getKeySize() != 256) {
                            String message = "invalid key size, want 256 bits got " + spec.getKeySize() + " bits";
                            throw new IllegalArgumentException(message);
                        }
                        if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                            String message = "invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes());
                            throw new IllegalArgumentException(message);
                        }
                        if (spec.getPurposes() != 3) {
                            String message = "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                                    + spec.getPurposes();
                            throw new IllegalArgumentException(message);
                        }
                        if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                            String message = "invalid padding mode, want NoPadding got "
                                    + Arrays.toString(spec.getEncryptionPaddings());
                            throw new IllegalArgumentException(message);
                        }
                        // A key that requires user authentication is accepted only with a validity
                        // window of at least one second; zero or a negative value means per-use
                        // authentication and is refused.
                        if (spec.isUserAuthenticationRequired()
                                && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                        }
                        String keystoreAlias = spec.getKeystoreAlias();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded before aliases can be
                        // queried; passing null loads it without a password stream.
                        keyStore.load(null);
                        // The key is generated only when the alias is absent, so later runs reuse
                        // the same key; a new key on each run would leave keysets wrapped by the
                        // old one undecryptable.
                        if (!keyStore.containsAlias(keystoreAlias)) {
                            try {
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                keyGenerator.init(spec);
                                keyGenerator.generateKey();
                            } catch (ProviderException e) {
                                String message = e.getMessage();
                                throw new GeneralSecurityException(message, e);
                            }
                        }
                        String masterKeyAlias = spec.getKeystoreAlias();
                        // Names use AES256_SIV and values use AES256_GCM. The deterministic scheme
                        // maps a given name to the same ciphertext every time, so an entry can be
                        // found again by encrypting its name, while values get randomized
                        // encryption.
                        EncryptedPrefs.KeyEncryptionScheme keyScheme = EncryptedPrefs.KeyEncryptionScheme.AES256_SIV;
                        EncryptedPrefs.ValueEncryptionScheme valueScheme = EncryptedPrefs.ValueEncryptionScheme.AES256_GCM;
                        // Tink must be registered before keysets are built or primitives are
                        // obtained from them.
                        TinkConfig.register();
                        Context applicationContext = context.getApplicationContext();
                        // Each keyset is kept in the "localStorage" preferences file under its own
                        // entry name and wrapped by the keystore master key named in the URI. The
                        // manager creates it from the template on first use and loads the stored
                        // one afterwards.
                        KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(keyScheme.keyTemplate)
                                .withSharedPref(applicationContext,
                                "__androidx_security_crypto_encrypted_prefs_key_keyset__", "localStorage")
                                .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
                        KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(valueScheme.keyTemplate)
                                .withSharedPref(applicationContext,
                                "__androidx_security_crypto_encrypted_prefs_value_keyset__", "localStorage")
                                .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
                        DeterministicAead deterministicAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
                        Aead aead = valueKeysetHandle.getPrimitive(Aead.class);
                        // The encrypted entries share this file with the two keyset entries
                        // written above; mode 0 is the private mode, so only this app can read the
                        // file.
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("localStorage",
                                0);
                        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(sharedPreferences, aead, deterministicAead);
                        PreferencesStorage preferencesStorage = new PreferencesStorage(encryptedPrefs);
                        Object[] configDepArgs = new Object[0];
                        FactoryDefinition configDef = new FactoryDefinition(Arrays.copyOf(configDepArgs, 0));
                        // Resolved eagerly because its content section is passed straight into the
                        // storage constructor below.
                        RunConfiguration configuration = (RunConfiguration) e0_2.g(lambdaReceiver4.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), receiver4, configDef));
                        // Content repository and observer are deferred through ComponentProvider, which
                        // avoids building them while the storage singleton is still being created.
                        ComponentProvider<ContentRepository> contentRepository = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(ContentRepository.class), lambdaReceiver4, receiver4);
                        ComponentProvider<StorageObserver> storageObserver = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(StorageObserver.class), lambdaReceiver4, receiver4);
                        Object[] settingsDepArgs = new Object[0];
                        FactoryDefinition settingsDef = new FactoryDefinition(Arrays.copyOf(settingsDepArgs, 0));
                        Logger storageSettings = (Logger) e0_2.g(lambdaReceiver4.resolve(Reflection.getOrCreateKotlinClass(Logger.class), receiver4, settingsDef));
                        Object[] scopeDepArgs = new Object[0];
                        FactoryDefinition scopeDef = new FactoryDefinition(Arrays.copyOf(scopeDepArgs, 0));
                        // This lookup passes the string "localStorage" where the other lookups
                        // pass Unit, so the Json instance is matched on that argument instead of
                        // the default.
                        Json storageScope = (Json) e0_2.g(lambdaReceiver4.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", scopeDef));
                        RunConfiguration.Content content = configuration.getContent();
                        storage = new PersistentLocalStorage(preferencesStorage, context, content, contentRepository, storageObserver, storageSettings, storageScope);
                    } else {
                        // No keystore, keyset or preferences file is touched on this path.
                        storage = new MemoryStorage();
                    }
                    return storage;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * The index given here fixes which branch every later invoke call takes.
     */
    public DependencyBindings(int index) {
        this.index = index;
    }

    // Rethrows checked exceptions from the keystore setup without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

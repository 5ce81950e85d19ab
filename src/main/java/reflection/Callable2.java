/*
 * Describes a reflective member that can be called with an argument array and that reports its
 * parameter and return types.
 */
package reflection;

import callables.CallableUtils;

import app.collections.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Callable2<M extends Member> {
    Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List<Type> getParameterTypes();

    M getMember();

    Type getReturnType();

    public final class ArgumentChecker {
        public static <M extends Member> void checkArgumentCount(Callable2<? extends M> callable, Object[] args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // Fails before any call when the count differs from the arity CallableUtils reports.
            // Arity 2 with 3 arguments gives "Callable expects 2 arguments, but 3 were provided."
            if (CallableUtils.getArity(callable) != args.length) {
                throw new IllegalArgumentException("Callable expects " + CallableUtils.getArity(callable) + " arguments, but " + args.length + " were provided.");
            }
        }
    }
}

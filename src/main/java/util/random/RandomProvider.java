/*
 * Base for random sources that expose a java.util.Random through getRandom.
 */
package util.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {

    public abstract Random getRandom();
}

/*
 * Holds one shared table from lowercase color names to integer RGB values, filled once in the
 * class's static initializer partly by direct puts and partly through ColorEntries.putPairs.
 * Several names are spelling variants or synonyms that map to the same value, and lookups are
 * exact string matches on the HashMap.
 */
package app.colors;

import colortables.ColorEntries;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Only static state; the table is public and mutable, so an entry any caller changes is seen by
 * every other reader.
 */
public final class NamedColors {

    // Color names mapped to their RGB values.
    @NotNull
    public static final HashMap<String, Integer> namedColors = new HashMap<>();

    static {
        // Each putPairs call lists a value, the target map, a name, a second value and a second
        // name, so every number sits immediately before its name; keeping that order matters when
        // adding entries.
        ColorEntries.putPairs(15792383, NamedColors.namedColors, "aliceblue", 16444375, "antiquewhite");
        // "aqua" and "cyan" below share 65535, so the map is not one-to-one and a value may have
        // more than one name.
        namedColors.put("aqua", 65535);
        namedColors.put("aquamarine", 8388564);
        ColorEntries.putPairs(15794175, NamedColors.namedColors, "azure", 16119260, "beige");
        // Black is stored as 0, so a missing name must be detected by get returning null, not by a
        // zero result; unboxing that null into an int throws NullPointerException.
        ColorEntries.putPairs(16770244, NamedColors.namedColors, "bisque", 0, "black");
        // Blue is 255 (0x0000FF), only the lowest byte set, which shows the 0xRRGGBB layout: red
        // in bits 16-23, green in 8-15, blue in 0-7.
        ColorEntries.putPairs(16772045, NamedColors.namedColors, "blanchedalmond", 255, "blue");
        ColorEntries.putPairs(9055202, NamedColors.namedColors, "blueviolet", 10824234, "brown");
        ColorEntries.putPairs(14596231, NamedColors.namedColors, "burlywood", 6266528, "cadetblue");
        ColorEntries.putPairs(8388352, NamedColors.namedColors, "chartreuse", 13789470, "chocolate");
        ColorEntries.putPairs(16744272, NamedColors.namedColors, "coral", 6591981, "cornflowerblue");
        ColorEntries.putPairs(16775388, NamedColors.namedColors, "cornsilk", 14423100, "crimson");
        namedColors.put("cyan", 65535);
        namedColors.put("darkblue", 139);
        ColorEntries.putPairs(35723, NamedColors.namedColors, "darkcyan", 12092939, "darkgoldenrod");
        // Both "gray" and "grey" spellings are entered with equal values here and for the other
        // gray shades, so either spelling resolves.
        namedColors.put("darkgray", 11119017);
        namedColors.put("darkgreen", 25600);
        namedColors.put("darkgrey", 11119017);
        namedColors.put("darkkhaki", 12433259);
        ColorEntries.putPairs(9109643, NamedColors.namedColors, "darkmagenta", 5597999, "darkolivegreen");
        ColorEntries.putPairs(16747520, NamedColors.namedColors, "darkorange", 10040012, "darkorchid");
        ColorEntries.putPairs(9109504, NamedColors.namedColors, "darkred", 15308410, "darksalmon");
        ColorEntries.putPairs(9419919, NamedColors.namedColors, "darkseagreen", 4734347, "darkslateblue");
        namedColors.put("darkslategray", 3100495);
        namedColors.put("darkslategrey", 3100495);
        namedColors.put("darkturquoise", 52945);
        namedColors.put("darkviolet", 9699539);
        ColorEntries.putPairs(16716947, NamedColors.namedColors, "deeppink", 49151, "deepskyblue");
        namedColors.put("dimgray", 6908265);
        namedColors.put("dimgrey", 6908265);
        namedColors.put("dodgerblue", 2003199);
        namedColors.put("firebrick", 11674146);
        ColorEntries.putPairs(16775920, NamedColors.namedColors, "floralwhite", 2263842, "forestgreen");
        // "fuchsia" and "magenta" are another synonym pair with the same value.
        namedColors.put("fuchsia", 16711935);
        namedColors.put("gainsboro", 14474460);
        ColorEntries.putPairs(16316671, NamedColors.namedColors, "ghostwhite", 16766720, "gold");
        namedColors.put("goldenrod", 14329120);
        namedColors.put("gray", 8421504);
        ColorEntries.putPairs(32768, NamedColors.namedColors, "green", 11403055, "greenyellow");
        namedColors.put("grey", 8421504);
        namedColors.put("honeydew", 15794160);
        ColorEntries.putPairs(16738740, NamedColors.namedColors, "hotpink", 13458524, "indianred");
        ColorEntries.putPairs(4915330, NamedColors.namedColors, "indigo", 16777200, "ivory");
        ColorEntries.putPairs(15787660, NamedColors.namedColors, "khaki", 15132410, "lavender");
        ColorEntries.putPairs(16773365, NamedColors.namedColors, "lavenderblush", 8190976, "lawngreen");
        ColorEntries.putPairs(16775885, NamedColors.namedColors, "lemonchiffon", 11393254, "lightblue");
        ColorEntries.putPairs(15761536, NamedColors.namedColors, "lightcoral", 14745599, "lightcyan");
        namedColors.put("lightgoldenrodyellow", 16448210);
        namedColors.put("lightgray", 13882323);
        namedColors.put("lightgreen", 9498256);
        namedColors.put("lightgrey", 13882323);
        ColorEntries.putPairs(16758465, NamedColors.namedColors, "lightpink", 16752762, "lightsalmon");
        ColorEntries.putPairs(2142890, NamedColors.namedColors, "lightseagreen", 8900346, "lightskyblue");
        namedColors.put("lightslategray", 7833753);
        namedColors.put("lightslategrey", 7833753);
        namedColors.put("lightsteelblue", 11584734);
        namedColors.put("lightyellow", 16777184);
        ColorEntries.putPairs(65280, NamedColors.namedColors, "lime", 3329330, "limegreen");
        namedColors.put("linen", 16445670);
        namedColors.put("magenta", 16711935);
        ColorEntries.putPairs(8388608, NamedColors.namedColors, "maroon", 6737322, "mediumaquamarine");
        ColorEntries.putPairs(205, NamedColors.namedColors, "mediumblue", 12211667, "mediumorchid");
        ColorEntries.putPairs(9662683, NamedColors.namedColors, "mediumpurple", 3978097, "mediumseagreen");
        ColorEntries.putPairs(8087790, NamedColors.namedColors, "mediumslateblue", 64154, "mediumspringgreen");
        ColorEntries.putPairs(4772300, NamedColors.namedColors, "mediumturquoise", 13047173, "mediumvioletred");
        ColorEntries.putPairs(1644912, NamedColors.namedColors, "midnightblue", 16121850, "mintcream");
        ColorEntries.putPairs(16770273, NamedColors.namedColors, "mistyrose", 16770229, "moccasin");
        ColorEntries.putPairs(16768685, NamedColors.namedColors, "navajowhite", 128, "navy");
        ColorEntries.putPairs(16643558, NamedColors.namedColors, "oldlace", 8421376, "olive");
        ColorEntries.putPairs(7048739, NamedColors.namedColors, "olivedrab", 16753920, "orange");
        ColorEntries.putPairs(16729344, NamedColors.namedColors, "orangered", 14315734, "orchid");
        ColorEntries.putPairs(15657130, NamedColors.namedColors, "palegoldenrod", 10025880, "palegreen");
        ColorEntries.putPairs(11529966, NamedColors.namedColors, "paleturquoise", 14381203, "palevioletred");
        ColorEntries.putPairs(16773077, NamedColors.namedColors, "papayawhip", 16767673, "peachpuff");
        ColorEntries.putPairs(13468991, NamedColors.namedColors, "peru", 16761035, "pink");
        ColorEntries.putPairs(14524637, NamedColors.namedColors, "plum", 11591910, "powderblue");
        // Red is 16711680, which is 255 × 65536, i.e. 0xFF0000 with only the red byte set.
        ColorEntries.putPairs(8388736, NamedColors.namedColors, "purple", 16711680, "red");
        ColorEntries.putPairs(12357519, NamedColors.namedColors, "rosybrown", 4286945, "royalblue");
        ColorEntries.putPairs(9127187, NamedColors.namedColors, "saddlebrown", 16416882, "salmon");
        ColorEntries.putPairs(16032864, NamedColors.namedColors, "sandybrown", 3050327, "seagreen");
        ColorEntries.putPairs(16774638, NamedColors.namedColors, "seashell", 10506797, "sienna");
        ColorEntries.putPairs(12632256, NamedColors.namedColors, "silver", 8900331, "skyblue");
        namedColors.put("slateblue", 6970061);
        namedColors.put("slategray", 7372944);
        namedColors.put("slategrey", 7372944);
        namedColors.put("snow", 16775930);
        ColorEntries.putPairs(65407, NamedColors.namedColors, "springgreen", 4620980, "steelblue");
        ColorEntries.putPairs(13808780, NamedColors.namedColors, "tan", 32896, "teal");
        ColorEntries.putPairs(14204888, NamedColors.namedColors, "thistle", 16737095, "tomato");
        ColorEntries.putPairs(4251856, NamedColors.namedColors, "turquoise", 15631086, "violet");
        // White is 16777215, 0xFFFFFF, the largest value here; no entry sets bits above 23, so the
        // values carry no alpha byte and a caller needing ARGB must add it.
        ColorEntries.putPairs(16113331, NamedColors.namedColors, "wheat", 16777215, "white");
        ColorEntries.putPairs(16119285, NamedColors.namedColors, "whitesmoke", 16776960, "yellow");
        // Keys are all lowercase and contain no spaces, so a name like "Alice Blue" must be
        // normalized before lookup or get returns null.
        namedColors.put("yellowgreen", 10145074);
    }
}

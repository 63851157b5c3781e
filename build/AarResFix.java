import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites, in place, the res/ folders of unpacked AARs (target/aar/main/NAME/res) so that
 * Debian's aapt 10 (aapt 1) accepts them. Each rewrite keeps the meaning of the resource:
 *  - {@code <id name="x"/>} (aapt2 shorthand) becomes {@code <item type="id" name="x"/>};
 *  - {@code <macro name="m">v</macro>} (aapt2 only) is dropped and every {@code @macro/m} is replaced by v;
 *  - {@code <attr name="android:x" format="..."/>} inside a declare-styleable loses its format
 *    (aapt 1 takes a format there as a second definition of a framework attribute);
 *  - {@code <dimen name="x">30%</dimen>} (a fraction; aapt 1 refuses it in a dimen tag) becomes
 *    {@code <item name="x" type="dimen" format="fraction">30%</item>}, the same typed value;
 *  - outside values/, {@code @id/x} becomes {@code @+id/x} (aapt 2 accepts a reference to an id that a later
 *    line of the same layout declares, aapt 1 does not).
 * Usage: java build/AarResFix.java target/aar/main
 */
public class AarResFix {
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT =
        Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        List<Path> xml;
        try (Stream<Path> s = Files.walk(root)) {
            xml = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).sorted().collect(Collectors.toList());
        }
        // pass 1: collect and drop the macros
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xml) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            if (t.contains("<macro")) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = MACRO.matcher(t).replaceAll("");
            }
            text.put(p, t);
        }
        int changed = 0;
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String t = e.getValue();
            String orig = Files.readString(e.getKey(), StandardCharsets.UTF_8);
            t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(mr ->
                "<attr name=\"" + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
            t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (!e.getKey().getParent().getFileName().toString().startsWith("values")) {
                t = ID_REF.matcher(t).replaceAll("\"@+id/");
            }
            for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
                t = MACRO_REF.matcher(t).replaceAll(mr -> {
                    String v = macros.get(mr.group(1));
                    if (v == null) throw new IllegalStateException("unknown macro " + mr.group() + " in " + e.getKey());
                    return Matcher.quoteReplacement(v);
                });
            }
            if (!t.equals(orig)) {
                Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("AarResFix: " + xml.size() + " files, " + changed + " rewritten, " + macros.size() + " macros inlined");
    }
}

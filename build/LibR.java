import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;

/**
 * Writes one R class per library package from the library's own R.txt, with the final ids that aapt gave the
 * app's R (every library resource is in the app's resource table). A styleable index of an attribute that
 * aapt 1 could not keep (android:lStar) points at the library's own attribute of the same name.
 * Usage: java build/LibR.java <app R.java> <out dir> <aar dir>...
 */
public class LibR {
    public static void main(String[] a) throws Exception {
        String app = Files.readString(new File(a[0]).toPath());
        Map<String, String> values = new HashMap<>(); // "type name" -> value text
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(app);
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
        while (cls.find()) {
            Matcher f = field.matcher(cls.group(2));
            while (f.find()) values.put(cls.group(1) + " " + f.group(2), f.group(3).replaceAll("\\s+", " ").trim());
        }
        Set<String> done = new HashSet<>();
        for (int i = 2; i < a.length; i++) {
            File dir = new File(a[i]), rtxt = new File(dir, "R.txt"), manifest = new File(dir, "AndroidManifest.xml");
            if (!rtxt.isFile() || !manifest.isFile()) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest.toPath()));
            if (!pm.find() || !done.add(pm.group(1))) continue;
            String pkg = pm.group(1);
            Map<String, List<String>> byType = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String line : Files.readAllLines(rtxt.toPath())) {
                String[] p = line.split(" ", 4);
                if (p.length < 3 || !seen.add(p[1] + " " + p[2])) continue;
                String v = values.get(p[1] + " " + p[2]);
                if (v == null && p[2].endsWith("_android_lStar")) v = values.get(p[1] + " " + p[2].replace("_android_lStar", "_lStar"));
                if (v == null) continue;
                boolean array = p[0].equals("int[]");
                byType.computeIfAbsent(p[1], k -> new ArrayList<>())
                    .add("        public static " + (array ? "final int[] " : "final int ") + p[2] + " = " + v + ";");
            }
            StringBuilder out = new StringBuilder("/* Written by build/LibR.java from " + dir.getName() + "/R.txt. */\npackage " + pkg + ";\n\npublic final class R {\n");
            for (var e : byType.entrySet()) {
                out.append("    public static final class ").append(e.getKey()).append(" {\n");
                for (String l : e.getValue()) out.append(l).append('\n');
                out.append("    }\n");
            }
            out.append("}\n");
            File f = new File(a[1], pkg.replace('.', '/') + "/R.java");
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), out.toString());
        }
    }
}

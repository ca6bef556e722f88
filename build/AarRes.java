import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build-time transform of the AARs' res/ copies (target/res) into what Debian's aapt 1 reads, as aapt2 would
 * compile them: {@code <id>} becomes {@code <item type="id">}, a fraction {@code <dimen>} an {@code <item>}, {@code <macro>}s are expanded where they are used,
 * inline {@code <aapt:attr>} resources move to files of their own, android: attributes in styleables lose a
 * format they may not redefine, and what the API 29 framework lacks (android:lStar, @android:color/system_*)
 * is dropped or given a fixed grey; layouts may name an id before it is declared. Usage: java build/AarRes.java target/res
 */
public class AarRes {
    static final String AAPT = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        List<File> xml = new ArrayList<>();
        collect(new File(args[0]), xml);
        Map<String, String> macros = new HashMap<>();
        for (File f : xml) {
            if (!f.getParentFile().getName().startsWith("values")) continue;
            String s = Files.readString(f.toPath());
            if (!s.contains("<macro")) continue;
            Document d = parse(f);
            NodeList l = d.getElementsByTagName("macro");
            for (int i = l.getLength() - 1; i >= 0; i--) {
                Element m = (Element) l.item(i);
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
                m.getParentNode().removeChild(m);
            }
            write(d, f);
        }
        for (File f : xml) {
            String s = Files.readString(f.toPath());
            String t = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<id name=\"([^\"]*)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen name=\"([^\"]*)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                .replace("<attr name=\"android:lStar\"/>", "")
                .replaceAll(" android:lStar=\"[^\"]*\"", "")
                .replaceAll("@android:color/system_[a-z0-9_]+", "#ff808080")
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"")
                .replaceAll("<attr name=\"(android:[^\"]*)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    t = t.replaceAll("@macro/" + e.getKey() + "(?=[\"<\\s])", java.util.regex.Matcher.quoteReplacement(e.getValue()));
                }
            }
            if (f.getParentFile().getName().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            if (!t.equals(s)) Files.writeString(f.toPath(), t);
            if (t.contains("aapt:attr")) extractInline(f);
        }
    }

    /** Moves each inline aapt:attr resource into a file beside its parent, named as aapt2 names them. */
    static void extractInline(File f) throws Exception {
        Document d = parse(f);
        NodeList l = d.getElementsByTagNameNS(AAPT, "attr");
        String base = f.getName().replace(".xml", "");
        int n = 0;
        for (int i = l.getLength() - 1; i >= 0; i--) {
            Element a = (Element) l.item(i);
            Element child = null;
            for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) { child = (Element) c; break; }
            }
            if (child == null) continue;
            String tag = child.getTagName();
            String type = tag.equals("objectAnimator") || tag.equals("set") ? "animator"
                : tag.equals("gradient") ? "color" : "drawable";
            Element parent = (Element) a.getParentNode();
            String fileName = "_aapt_" + base + "__" + (n++);
            File dir = new File(f.getParentFile().getParentFile(), type + qualifier(f.getParentFile().getName()));
            dir.mkdirs();
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            nd.appendChild(copy);
            write(nd, new File(dir, fileName + ".xml"));
            parent.setAttribute(a.getAttribute("name"), "@" + type + "/" + fileName);
            parent.removeChild(a);
        }
        write(d, f);
    }

    static String qualifier(String dir) {
        int i = dir.indexOf('-');
        return i < 0 ? "" : dir.substring(i);
    }

    static Document parse(File f) throws Exception {
        DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
        fac.setNamespaceAware(true);
        return fac.newDocumentBuilder().parse(f);
    }

    static void write(Document d, File f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(f));
    }

    static void collect(File dir, List<File> out) {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            if (f.isDirectory()) collect(f, out);
            else if (f.getName().endsWith(".xml")) out.add(f);
        }
    }
}

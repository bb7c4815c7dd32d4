/*
 * Build helper run by the exec-maven-plugin (java single-file source launch, JDK 11+):
 *
 *   java tools/AndroidResources.java key=value ...
 *
 * It stands in for the Android Gradle Plugin's resource pipeline, using only Debian's aapt2
 * (Android 10) and framework-res.apk (API 29):
 *   1. extracts classes.jar (+ libs/*.jar) of every AAR into the main / test output directories,
 *      so javac, kotlinc and surefire see them without any AAR support in Maven;
 *   2. compiles each AAR's res/ with aapt2 (after expanding <macro> resources, which aapt2 10
 *      does not know);
 *   3. builds a small "android" shim APK holding the public framework resources that were added
 *      after API 29 (e.g. android:attr/lStar, android:color/system_*) with their real ids, taken
 *      from android-all's android.R classes, so that newer libraries link;
 *   4. compiles the app's res/ and links everything against framework-res.apk + the shim, with
 *      --stable-ids, writing the app's R.java and the resource APK; then an R.java for every
 *      library package from its R.txt with the app's ids (what AGP does for non-namespaced
 *      libraries; aapt2 --extra-packages would give each package the whole 2.6 MB app R);
 *   5. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
 * The stable-ids file is written from the app's numeric id classes (idClasses=<dir of
 * ResourceIds.java, LayoutRes.java, ...>), so that R.<type>.<name> keeps the number given there.
 *
 * Keys: mainAars, testAars (files written by dependency:build-classpath), classesOut,
 *       testClassesOut, work, manifest, res, assets, stableIds, framework, androidAll, genJava,
 *       testConfigDir, shim (true|false), aapt2 (default: aapt2).
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AndroidResources {
  static final Map<String, String> opt = new HashMap<>();
  static final Pattern MACRO_DEF =
      Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    for (String s : args) {
      int i = s.indexOf('=');
      // Every argument must hold an '='; the key is the text before the first one and the value
      // may contain further '=' signs.
      opt.put(s.substring(0, i), s.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(opt.get("work"));
    Files.createDirectories(work);
    List<Path> mainAars = readList(opt.get("mainAars"));
    List<Path> testOnly = new ArrayList<>(readList(opt.get("testAars")));
    // AARs on both lists are extracted only into the main output, so the test output gets just the
    // test-only ones.
    testOnly.removeAll(mainAars);

    extractClasses(mainAars, Paths.get(opt.get("classesOut")), work.resolve("main-classes.stamp"));
    extractClasses(testOnly, Paths.get(opt.get("testClassesOut")), work.resolve("test-classes.stamp"));

    Map<String, String> macros = collectMacros(mainAars);
    List<String> flats = new ArrayList<>();
    // library package -> the lines of its R.txt (the symbols its code may use)
    Map<String, Set<String>> libSymbols = new TreeMap<>();
    Path flatDir = work.resolve("flat");
    Files.createDirectories(flatDir);
    int n = 0;
    for (Path aar : mainAars) {
      n++;
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // The number is the AAR's position in mainAars, so two AARs with the same file name at
      // different positions get different flat files.
      Path flat = flatDir.resolve(String.format("%03d-%s.zip", n, name));
      Path pkgFile = flatDir.resolve(name + ".package");
      // Recompiles when the flat or package file is missing or the AAR is newer than the flat. An
      // AAR without resources never has a flat, so it is unzipped again on every run.
      if (!Files.exists(flat) || !Files.exists(pkgFile)
          || Files.getLastModifiedTime(flat).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        Path dir = work.resolve("aar").resolve(name);
        deleteTree(dir);
        String pkg = unzipRes(aar, dir);
        Path res = dir.resolve("res");
        if (Files.isDirectory(res) && hasFiles(res)) {
          expandMacros(res, macros);
          run(List.of(aapt2(), "compile", "--dir", res.toString(), "-o", flat.toString()));
        } else {
          Files.deleteIfExists(flat);
        }
        // An empty package file means the manifest had no package attribute. The check below then
        // gives this AAR no R class.
        Files.writeString(pkgFile, pkg == null ? "" : pkg);
      }
      if (Files.exists(flat)) flats.add(flat.toString());
      String pkg = Files.readString(pkgFile).trim();
      List<String> rTxt = readEntry(aar, "R.txt");
      // AARs sharing a package merge their R.txt lines into one set, and identical lines are kept
      // once.
      if (!pkg.isEmpty() && !rTxt.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(rTxt);
    }

    List<String> link = new ArrayList<>(List.of(aapt2(), "link", "-I", opt.get("framework")));
    if (Boolean.parseBoolean(opt.getOrDefault("shim", "true"))) {
      link.add("-I");
      link.add(buildShim(work).toString());
    }

    // The app's own resources (macros from libraries are expanded here too).
    Path appRes = work.resolve("app-res");
    // Resources are copied into the work directory so that macro expansion never rewrites the
    // source tree.
    deleteTree(appRes);
    copyTree(Paths.get(opt.get("res")), appRes);
    expandMacros(appRes, macros);
    Path appFlat = flatDir.resolve("app.zip");
    run(List.of(aapt2(), "compile", "--dir", appRes.toString(), "-o", appFlat.toString()));

    String manifest = Paths.get(opt.get("manifest")).toAbsolutePath().toString();
    String appPkg = matchPackage(Files.readString(Paths.get(manifest)));
    // aapt2 --java already writes the app's own R. A library R for the same package would
    // overwrite it.
    libSymbols.remove(appPkg);
    Path gen = Paths.get(opt.get("genJava"));
    // Wiping genJava drops R classes of libraries that are no longer on the list.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    link.addAll(List.of("--manifest", manifest, "-o", apk.toString(), "--java", gen.toString(),
        "--auto-add-overlay", "--output-text-symbols", work.resolve("R.txt").toString()));
    String stable = opt.get("stableIds");
    // The stable-ids file is regenerated before the link, and it is only passed to aapt2 if it
    // exists.
    if (opt.containsKey("idClasses")) writeStableIds(Paths.get(opt.get("idClasses")), appPkg, Paths.get(stable));
    if (stable != null && Files.exists(Paths.get(stable))) {
      link.add("--stable-ids");
      link.add(stable);
    }
    // aapt2 gives -R inputs overlay semantics where the last conflicting resource wins. Libraries
    // go first in mainAars order and the app goes last, so the app overrides them.
    for (String f : flats) {
      link.add("-R");
      link.add(f);
    }
    link.add("-R");
    link.add(appFlat.toString());
    Path assets = Paths.get(opt.get("assets")).toAbsolutePath();
    if (Files.isDirectory(assets)) {
      link.add("-A");
      link.add(assets.toString());
    }
    run(link);

    // Library R classes, as AGP makes them: the symbols of each library's R.txt with the app's
    // final ids. (aapt2's --extra-packages would copy the whole app R, ~2.6 MB of source, into
    // every one of ~50 packages and make javac take half a minute.)
    Map<String, String> appSymbols = new HashMap<>();
    for (String l : Files.readAllLines(work.resolve("R.txt"))) {
      // An R.txt line is "<java type> <res type> <name> <value>", e.g. "int attr foo 0x7f010000".
      // Splitting into at most 4 parts keeps an array value such as "{ 0x1, 0x2 }" whole.
      String[] f = l.split(" ", 4);
      if (f.length == 4) appSymbols.put(f[1] + " " + f[2], l);
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
      Map<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (String l : e.getValue()) {
        String[] f = l.split(" ", 4);
        if (f.length < 4) continue;
        String app = appSymbols.get(f[1] + " " + f[2]);
        // A library symbol missing from the linked table is counted and left out of that library's
        // R.
        if (app == null) { missing++; continue; }
        String[] a = app.split(" ", 4);
        // The type and value come from the app's line, so the library R carries the app's final
        // ids.
        String javaType = a[0].equals("int[]") ? "int[]" : "int";
        // This turns "{0x7f010000,0x7f010001}" into "{ 0x7f010000,0x7f010001 }", a Java array
        // initializer.
        String value = a[3].startsWith("{") ? "{ " + a[3].substring(1, a[3].length() - 1).trim() + " }" : a[3];
        // TreeMaps sort types and names, so the generated source is the same on every run for the
        // same input.
        byType.computeIfAbsent(a[1], k -> new TreeMap<>())
            .put(a[2], "    public static final " + javaType + " " + a[2] + " = " + value + ";\n");
      }
      StringBuilder j = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
        j.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n");
        t.getValue().values().forEach(j::append);
        j.append("  }\n");
      }
      j.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, j);
    }
    if (missing > 0) System.out.println("[android-resources] " + missing + " library R.txt symbols not in the linked table (skipped)");

    // Robolectric (binary resources mode) reads this file from the test class path; 4.18.1 reads
    // only these three keys (assets travel inside the APK, via -A above).
    Path cfg = Paths.get(opt.get("testConfigDir")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest);
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) {
      p.store(w, "written by tools/AndroidResources.java");
    }
    // The +1 counts the app's own R.
    System.out.printf("[android-resources] %d AARs (%d with res, %d R packages) linked in %d ms%n",
        mainAars.size(), flats.size(), libSymbols.size() + 1, System.currentTimeMillis() - t0);
  }

  /** The first commit's id classes and the resource type each one holds. */
  static final String[][] ID_CLASSES = {
    {"ResourceIds", "id"}, {"LayoutRes", "layout"}, {"StringRes", "string"}, {"StyleRes", "style"},
    {"ColorResourceIds", "color"}, {"DrawableResourceIds", "drawable"}, {"MenuRes", "menu"},
    {"NavigationRes", "navigation"}, {"RawRes", "raw"}, {"MipmapRes", "mipmap"}};
  /**
   * Only fields written exactly as "public static int name = digits;" are picked up. Final, hex or
   * otherwise formatted fields are skipped.
   */
  static final Pattern ID_FIELD = Pattern.compile("public static int (\\w+) = (\\d+);");

  static void writeStableIds(Path dir, String pkg, Path out) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (String[] c : ID_CLASSES) {
      Matcher m = ID_FIELD.matcher(Files.readString(dir.resolve(c[0] + ".java")));
      while (m.find()) {
        String name = m.group(1);
        // a Java field name cannot hold a dot: StyleRes.AppTheme_NoActionBar is AppTheme.NoActionBar
        if (c[1].equals("style") && Character.isUpperCase(name.charAt(0))) name = name.replace('_', '.');
        // nor start with a digit: StringRes._1_year is 1_year
        if (name.startsWith("_") && name.length() > 1 && Character.isDigit(name.charAt(1))) name = name.substring(1);
        // A field value of 2131034112 is written as 0x7f050000.
        sb.append(String.format("%s:%s/%s = 0x%08x%n", pkg, c[1], name, Long.parseLong(m.group(2))));
      }
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
  }

  static String aapt2() {
    return opt.getOrDefault("aapt2", "aapt2");
  }

  static List<Path> readList(String file) throws IOException {
    // A key that is unset, or names a missing or blank file, gives an empty list.
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    // Entries are separated by the platform path separator, e.g. ':' on Unix.
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  /** Copies the entries of classes.jar and libs/*.jar of each AAR into out (first one wins). */
  static void extractClasses(List<Path> aars, Path out, Path stamp) throws IOException {
    // The stamp holds only the list of paths. Changed AAR contents at the same paths are not
    // extracted again.
    String key = aars.toString();
    if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
    Files.createDirectories(out);
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String nm = e.getName();
          if (nm.equals("classes.jar") || (nm.startsWith("libs/") && nm.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry je; (je = in.getNextEntry()) != null; ) {
                // Every jar has its own MANIFEST.MF, so it is skipped rather than letting the
                // first one win.
                if (je.isDirectory() || je.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path target = out.resolve(je.getName()).normalize();
                // Entries whose path resolves outside the output directory are skipped.
                if (!target.startsWith(out)) continue;
                // Existing files are never overwritten, including files left by earlier runs,
                // since the output directory is not cleaned.
                if (Files.exists(target)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(in, target);
              }
            }
          }
        }
      }
    }
    Files.writeString(stamp, key);
  }

  static Map<String, String> collectMacros(List<Path> aars) throws IOException {
    Map<String, String> macros = new HashMap<>();
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          // Only XML files directly in res/values* folders of the main AARs are searched for
          // definitions.
          if (!e.getName().matches("res/values[^/]*/[^/]+\\.xml")) continue;
          String s = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          if (!s.contains("<macro")) continue;
          Matcher m = MACRO_DEF.matcher(s);
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    return macros;
  }

  /** aapt2 10 has no <macro>: drop the definitions and substitute every @macro/x reference. */
  static void expandMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> files = Files.walk(res)) {
      for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String s = Files.readString(f, StandardCharsets.UTF_8);
        if (!s.contains("macro")) continue;
        String o = s;
        // The definitions themselves are removed first, so aapt2 never sees a <macro> element.
        s = MACRO_DEF.matcher(s).replaceAll("");
        // Up to 8 rounds resolve macros that refer to other macros. A deeper chain or a cycle
        // leaves "@macro/" text in the file.
        for (int depth = 0; depth < 8 && s.contains("@macro/"); depth++) {
          Matcher m = MACRO_REF.matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) {
            String v = macros.get(m.group(1));
            // Any reference without a definition stops the build.
            if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
            // quoteReplacement keeps '$' and '\' in macro values literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          m.appendTail(sb);
          s = sb.toString();
        }
        // Only files whose text changed are rewritten.
        if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
      }
    }
  }

  static List<String> readEntry(Path zip, String name) throws IOException {
    try (ZipFile z = new ZipFile(zip.toFile())) {
      ZipEntry e = z.getEntry(name);
      if (e == null) return List.of();
      // Lines are trimmed and blank ones dropped, so "no R.txt" and "empty R.txt" both give an
      // empty list.
      return new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
          .map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }
  }

  static String unzipRes(Path aar, Path dir) throws IOException {
    String pkg = null;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String nm = e.getName();
        if (nm.equals("AndroidManifest.xml")) {
          // The package attribute is taken from the manifest's text; no package leaves null.
          pkg = matchPackage(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        } else if (nm.startsWith("res/") && !e.isDirectory()) {
          Path t = dir.resolve(nm).normalize();
          if (!t.startsWith(dir)) continue;
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) {
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    return pkg;
  }

  static String matchPackage(String manifest) {
    Matcher m = PACKAGE.matcher(manifest);
    return m.find() ? m.group(1) : null;
  }

  /**
   * An APK for package "android" (id 0x01) with every public resource of android-all's
   * android.R that framework-res.apk (API 29) lacks, at its real id. Only used with -I.
   */
  static Path buildShim(Path work) throws Exception {
    Path dir = work.resolve("android-shim");
    Path apk = dir.resolve("android-shim.apk");
    String androidAll = opt.get("androidAll");
    Path stamp = dir.resolve("stamp");
    // The shim is rebuilt only when the androidAll or framework path changes.
    String key = androidAll + "|" + opt.get("framework");
    if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));

    Set<String> have = new HashSet<>();
    // Matches dump lines such as "  resource 0x01010000 attr/theme" and captures the type and the
    // name.
    Pattern dumpLine = Pattern.compile("^\\s+resource 0x[0-9a-f]{8} ([a-z-]+)/(\\S+)");
    for (String l : runCapture(List.of(aapt2(), "dump", "resources", opt.get("framework")))) {
      Matcher m = dumpLine.matcher(l);
      // Dots become underscores so that names compare equal to android.R field names.
      if (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
    }
    StringBuilder xml = new StringBuilder("<resources>\n");
    int count = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(androidAll).toUri().toURL()},
        ClassLoader.getPlatformClassLoader())) {
      for (String type : List.of("attr", "color", "dimen", "id", "string", "bool", "integer", "drawable")) {
        // false: the class is not initialized, only its constant fields are read.
        Class<?> c = Class.forName("android.R$" + type, false, cl);
        // staged (flagged) resources live in a separate type, e.g. attr 0x01b7xxxx: keep only
        // the entries of the type byte most of the class uses
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (Field f : c.getFields()) {
          // The type byte is bits 16-23 of the id, e.g. 0x01010000 gives 0x01.
          if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
        }
        // Collections.max throws on an empty map, so every listed type must exist in android-all
        // with at least one int field.
        int mainType = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (Field f : c.getFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          String name = f.getName();
          if (have.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          if (((id >>> 16) & 0xff) != mainType) continue;
          // The <public> entry pins the resource to its id from android.R.
          xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, id));
          switch (type) {
            // format-less attrs accept any value; lStar is the one libraries set, as a float
            case "attr": xml.append("  <attr name=\"" + name + "\""
                + (name.equals("lStar") ? " format=\"float\"" : "") + " />\n"); break;
            // The values below are placeholders; the name and the id are what this entry supplies.
            case "color": xml.append("  <color name=\"" + name + "\">#ff000000</color>\n"); break;
            case "dimen": xml.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "id": xml.append("  <item type=\"id\" name=\"" + name + "\" />\n"); break;
            case "string": xml.append("  <string name=\"" + name + "\"></string>\n"); break;
            case "bool": xml.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
            case "integer": xml.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "drawable": xml.append("  <drawable name=\"" + name + "\">#00000000</drawable>\n"); break;
            default: throw new AssertionError(type);
          }
          count++;
        }
      }
    }
    xml.append("</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), xml);
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\" />\n");
    Path flat = dir.resolve("shim.zip");
    run(List.of(aapt2(), "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString()));
    // -x gives the linked package id 0x01, the framework's.
    run(List.of(aapt2(), "link", "-x", "--manifest", dir.resolve("AndroidManifest.xml").toString(),
        "-o", apk.toString(), flat.toString()));
    Files.writeString(stamp, key);
    System.out.println("[android-resources] shim: " + count + " framework resources newer than framework-res.apk");
    return apk;
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so a process that fills its output pipe cannot block.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      // Output is printed only on failure, and the message names only the tool and its command.
      throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
    }
  }

  static List<String> runCapture(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))
        .lines().collect(Collectors.toList());
    // On failure the captured output is not printed.
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd);
    return lines;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // Going through toString lets the relative path resolve even if the two paths belong to
        // different file systems.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order deletes children before their parent directories.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}

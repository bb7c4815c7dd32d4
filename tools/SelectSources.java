/*
 * Build helper run by the exec-maven-plugin (java single-file source launch):
 *
 *   java tools/SelectSources.java src=src/main/java list=src/main/not-built.txt all=false out=target/app-src
 *
 * Copies every source file under src into out, except the paths named in list (one path a line,
 * relative to the project, '#' starts a comment). With all=true (mvn -Dall) every file is copied,
 * so that a compile shows the errors left in the files that are not built yet.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SelectSources {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String s : args) {
      int i = s.indexOf('=');
      opt.put(s.substring(0, i), s.substring(i + 1));
    }
    Path base = Paths.get(opt.getOrDefault("base", ".")).toAbsolutePath();
    Path src = base.resolve(opt.get("src"));
    Path out = Paths.get(opt.get("out"));
    boolean all = "true".equals(opt.get("all")) || "".equals(opt.get("all"));
    Set<String> skip = new HashSet<>();
    Path list = base.resolve(opt.get("list"));
    if (!all && Files.exists(list)) {
      for (String l : Files.readAllLines(list)) {
        l = l.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) skip.add(l);
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (skip.remove(base.relativize(p).toString())) continue;
        Path t = out.resolve(src.relativize(p).toString());
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    if (!skip.isEmpty()) throw new IllegalStateException("not-built list names missing files: " + skip);
    System.out.println("[select-sources] " + copied + " source files" + (all ? " (all)" : ""));
  }
}

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Unpacks each AAR named in a classpath file into OUT/<name>/, and its jars' classes into OUT/<name>/classes/. */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            String list = new String(Files.readAllBytes(Paths.get(args[i]))).trim();
            // An empty file would split into one empty name, so it is skipped.
            if (list.isEmpty()) continue;
            for (String aar : list.split(File.pathSeparator)) {
                String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = out.resolve(name);
                unzip(new FileInputStream(aar), dir);
                Path classes = dir.resolve("classes.jar");
                if (Files.exists(classes)) unzip(new FileInputStream(classes.toFile()), dir.resolve("classes"));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path jar : jars) unzip(new FileInputStream(jar.toFile()), dir.resolve("classes"));
                    }
                }
                System.out.println(dir);
            }
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path target = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir are skipped.
                if (!target.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                // Copies just the current entry, since ZipInputStream reads only to that entry's
                // end.
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

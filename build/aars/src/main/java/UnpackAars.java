/*
 * Unpacks every .aar file in one folder into its own subfolder of another, for use in a build.
 * main takes three arguments: the input folder, the output folder, and a comma-separated list of
 * name prefixes. An AAR whose name starts with one of those prefixes is first rewritten by
 * Jetifier into a zip beside it, and that zip is unpacked instead. unzip always leaves a
 * classes.jar in the target folder, and main uses that file as the sign that an AAR is already
 * unpacked.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unpacks each AAR of a folder into a folder of its own name, jetifying the named ones first. */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        File in = new File(args[0]);
        File out = new File(args[1]);
        // An empty third argument splits to one empty prefix, and every name starts with it, so
        // every AAR is jetified.
        String[] jetify = args[2].split(",");
        File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
        for (File aar : aars) {
            // Cuts off the four characters of ".aar", so "lib-1.0.aar" unpacks into "lib-1.0".
            String name = aar.getName().substring(0, aar.getName().length() - 4);
            File dest = new File(out, name);
            // The folder of an AAR that was already unpacked holds classes.jar, so running again
            // skips it.
            if (new File(dest, "classes.jar").isFile()) continue;
            File source = aar;
            for (String prefix : jetify) {
                if (name.startsWith(prefix)) {
                    // Jetifier writes its output to name-jetified.zip in the input folder, and
                    // that zip is unpacked in place of the AAR.
                    source = new File(in, name + "-jetified.zip");
                    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null)
                            .transform2(Collections.singleton(new FileMapping(aar, source)), true, false);
                }
            }
            unzip(source, dest);
        }
    }

    static void unzip(File zip, File dest) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Normalizing folds a name such as "a/../b.txt" into dest/b.txt.
                Path target = dest.toPath().resolve(entry.getName()).normalize();
                if (entry.isDirectory()) {
                    Files.createDirectories(target);
                    continue;
                }
                // An archive can list a file without listing its folder, so the parent folders are
                // made first.
                Files.createDirectories(target.getParent());
                try (InputStream stream = file.getInputStream(entry)) {
                    Files.copy(stream, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // an AAR without code still gets a class-path entry
        File classes = new File(dest, "classes.jar");
        // An AAR with no code has no classes.jar, so an empty one is written here.
        if (!classes.isFile()) {
            try (java.util.zip.ZipOutputStream empty = new java.util.zip.ZipOutputStream(
                    Files.newOutputStream(classes.toPath()))) {
                // ZipOutputStream refuses to close an archive that has no entries, so the jar gets
                // one folder entry.
                empty.putNextEntry(new ZipEntry("META-INF/"));
            }
        }
    }
}

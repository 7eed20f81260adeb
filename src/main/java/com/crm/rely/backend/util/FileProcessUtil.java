/*
 * Saves uploads under generated names, builds time-stamped export names, and deletes and zips
 * files on disk; paths are plain strings joined with the platform separator.
 */
package com.crm.rely.backend.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stores uploaded files.
 */
public class FileProcessUtil {

    /**
     * Saves the file under savePath with a new unique name, keeping its extension; answers "/" + that name.
     */
    public static String upload(MultipartFile file, String savePath) {
        String original = file.getOriginalFilename();
        // The extension starts at the last dot: "report.v2.pdf" keeps ".pdf", while a name without
        // a dot, or a null name, keeps none.
        String ext = original == null || !original.contains(".") ? "" : original.substring(original.lastIndexOf('.'));
        String name = UUIDUtil.getUUID() + ext;
        File dir = new File(savePath);
        dir.mkdirs();
        try {
            file.transferTo(new File(dir.getAbsoluteFile(), name));
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        // Answers the name relative to savePath, not the full path.
        return "/" + name;
    }

    public static String genExportFileName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xlsx";
    }

    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            // The boolean result of each delete is ignored, so missing files pass silently.
            new File(path).delete();
        }
    }

    /**
     * Zips the files named fileNames of dir into zipPath.
     */
    public static void zipFiles(String dir, List<String> fileNames, String zipPath) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String name : fileNames) {
                // Entries are named only by file name, so the zip is flat; a repeated name makes
                // putNextEntry throw a ZipException.
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(dir + File.separator + name)) {
                    StreamUtils.copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }
}

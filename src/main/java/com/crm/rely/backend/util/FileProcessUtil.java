package com.crm.rely.backend.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.util.StreamUtils;

/**
 * Export file names, zipping and removal of files.
 */
public class FileProcessUtil {
    public static String genExportFileName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xlsx";
    }

    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            new File(path).delete();
        }
    }

    public static void zipFiles(String dir, List<String> fileNames, String zipPath) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String name : fileNames) {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(dir + File.separator + name)) {
                    StreamUtils.copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }
}

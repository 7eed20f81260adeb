package com.crm.rely.backend.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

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
        String ext = original == null || !original.contains(".") ? "" : original.substring(original.lastIndexOf('.'));
        String name = UUIDUtil.getUUID() + ext;
        File dir = new File(savePath);
        dir.mkdirs();
        try {
            file.transferTo(new File(dir.getAbsoluteFile(), name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "/" + name;
    }
}

/*
 * Sends Excel sheets, saved files or raw bytes to the HTTP response as downloads, or writes a
 * sheet to disk; EasyExcel turns row objects into the workbook and FileProcessUtil supplies
 * time-stamped names. Headers are set before any byte of the body is written.
 */
package com.crm.rely.backend.util;

import com.alibaba.excel.EasyExcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/**
 * Writes rows as an Excel file.
 */
public class ExportUtil {

    /**
     * Sends rows (of clazz, whose @ExcelProperty fields are the columns) as the attachment fileName.
     */
    public static void transferToResponse(String fileName, List<?> rows, Class<?> clazz, HttpServletResponse response)
            throws IOException {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        // The name is URL-encoded as UTF-8 so non-ASCII names survive in the header; URLEncoder
        // turns spaces into "+".
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
        // EasyExcel writes a header row taken from clazz and then the rows into the first sheet,
        // straight onto the response stream.
        EasyExcel.write(response.getOutputStream(), clazz).sheet(0).doWrite(rows);
    }

    public static void transferToExcelResponse(String name, List<?> rows, Class<?> clazz, HttpServletResponse response) throws IOException {
        // A name such as "orders" becomes "orders_" plus the current yyyyMMddHHmmss and ".xlsx".
        transferToResponse(FileProcessUtil.genExportFileName(name), rows, clazz, response);
    }

    /**
     * Sends the file dir/fileName as the attachment fileName.
     */
    public static void transferToResponse(String fileName, String dir, HttpServletResponse response) throws IOException {
        // Only a ".zip" ending selects the zip type; any other name is sent as a spreadsheet.
        response.setContentType(fileName.endsWith(".zip") ? "application/zip" : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
        // The file is read from dir joined with fileName; a missing file throws before any body is
        // written, and try-with-resources closes the input either way.
        try (InputStream in = new FileInputStream(dir + File.separator + fileName)) {
            StreamUtils.copy(in, response.getOutputStream());
        }
    }

    /**
     * Sends data as the attachment fileName.
     */
    public static void transferToResponse(String fileName, byte[] data, HttpServletResponse response) throws IOException {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
        // Null data sends the headers with an empty body.
        if (data != null) {
            response.getOutputStream().write(data);
        }
    }

    public static void transferToFile(String dir, String fileName, String sheetName, List<?> rows, Class<?> clazz) {
        // Creates the directory chain first; the result of mkdirs is not checked, so an existing
        // directory passes.
        new File(dir).mkdirs();
        EasyExcel.write(dir + File.separator + fileName, clazz).sheet(sheetName).doWrite(rows);
    }

    public static void transferToFile(String dir, String fileName, List<?> rows, Class<?> clazz) {
        transferToFile(dir, fileName, "sheet1", rows, clazz);
    }

    public static String genFileName(String name) {
        return FileProcessUtil.genExportFileName(name);
    }
}

package com.crm.rely.backend.util;

import com.alibaba.excel.EasyExcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/**
 * Writes rows as an Excel sheet to the response or to a file.
 */
public class ExportUtil {
    public static void transferToResponse(String fileName, List<?> rows, Class<?> type, HttpServletResponse response) throws Exception {
        setHeaders(fileName, response);
        EasyExcel.write(response.getOutputStream(), type).sheet("sheet1").doWrite(rows);
    }

    public static void transferToExcelResponse(String name, List<?> rows, Class<?> type, HttpServletResponse response) throws Exception {
        transferToResponse(FileProcessUtil.genExportFileName(name), rows, type, response);
    }

    public static void transferToResponse(String fileName, String dir, HttpServletResponse response) throws Exception {
        setHeaders(fileName, response);
        try (InputStream in = new FileInputStream(dir + File.separator + fileName)) {
            StreamUtils.copy(in, response.getOutputStream());
        }
    }

    public static void transferToFile(String dir, String fileName, String sheetName, List<?> rows, Class<?> type) {
        new File(dir).mkdirs();
        EasyExcel.write(dir + File.separator + fileName, type).sheet(sheetName).doWrite(rows);
    }

    private static void setHeaders(String fileName, HttpServletResponse response) throws Exception {
        response.setContentType(fileName.endsWith(".zip") ? "application/zip"
                : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
    }
}

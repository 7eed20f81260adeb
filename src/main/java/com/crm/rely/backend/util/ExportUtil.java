package com.crm.rely.backend.util;

import com.alibaba.excel.EasyExcel;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
        EasyExcel.write(response.getOutputStream(), clazz).sheet(0).doWrite(rows);
    }
}

package com.crm.rely.backend.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Reads uploaded Excel files.
 */
public class EasyExcelUti {

    /**
     * The rows of the sheet numbered sheetNo (from 1) below its header row, read by model's columns and turned into
     * clazz objects by their property names.
     */
    public static <T> List<T> readExcel(MultipartFile file, Object model, int sheetNo, Class<T> clazz) throws IOException {
        return JSON.parseArray(JSON.toJSONString(EasyExcel.read(file.getInputStream()).head(model.getClass()).sheet(sheetNo - 1).doReadSync()), clazz);
    }

    /**
     * The rows of sheet sheetNo, as objects of model's class.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readExcel(MultipartFile file, T model, int sheetNo) throws IOException {
        return readExcel(file, model, sheetNo, (Class<T>) model.getClass());
    }
}

package com.crm.manager.service.impl;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Uploads checked against the UPLOAD_* settings and stored under the given folder (or the common one).
 */
@Service
public class CommonServiceImpl extends BaseUploadServiceImpl implements CommonService {

    @Override
    public String uploadFile(String saveFilePath, MultipartFile file) throws Exception {
        return saveFile(saveFilePath, file);
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {
        return saveFile(null, file);
    }
}

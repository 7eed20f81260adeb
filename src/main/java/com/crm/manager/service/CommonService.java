/*
 * Contract for checking uploaded multipart files, with a separate check for video, and for storing
 * them with or without a caller-given save path.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;

import org.springframework.web.multipart.MultipartFile;

public interface CommonService {

    void validated(MultipartFile file) throws ServiceException;

    String uploadFile(String saveFilePath , MultipartFile file) throws Exception;
    String uploadFile(MultipartFile file) throws Exception;

    void validatedVideo(MultipartFile file) throws ServiceException;
}

/*
 * Checks uploaded files against size and extension limits read from system configuration, and
 * stores files under a configured upload root. The public validated and validatedVideo methods
 * each fetch a pair of config codes. They parse one as a size in megabytes and keep the other as
 * an extension regex, then pass both to the private validated overload, which does the actual
 * checks. The protected saveFile builds a target directory from the upload root and an optional
 * middle path, and returns the stored file's path relative to that root.
 */
package com.crm.manager.service.impl.base;

import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.configuration.LocaleMessage;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.multipart.MultipartFile;

public class BaseUploadServiceImpl {

    /**
     * 本地消息提供者
     */
    @Autowired
    private LocaleMessage localeMessage;
    /**
     * 系统配置服务
     */
    @Autowired
    private SysConfigService sysConfigService;
    /**
     * 文件上传存放位置
     */
    @Value("${web.upload-path:./upload}")
    private String UPLOAD;

    public void validated(MultipartFile file) throws ServiceException {
        if (file == null) {
            throw ServiceException.exception(this.localeMessage.getMessage("upload_file_not_null", "upload_file_not_null"));
        }
        List<String> codes = new ArrayList(2);
        codes.add("UPLOAD_SIZE_MAX");
        codes.add("UPLOAD_REGEX");
        List<SysConfigTable> sysConfigTables = this.sysConfigService.getByCodes(codes);
        // Both codes must come back; a null list or a count other than two is reported as
        // system_error rather than falling back to defaults.
        if (sysConfigTables != null && sysConfigTables.size() == 2) {
            int size = 0;
            String regex = null;
            for (SysConfigTable sysConfigTable : sysConfigTables) {
                if ("UPLOAD_SIZE_MAX".equals(sysConfigTable.getCode())) {
                    try {
                        // A non-numeric size value is turned into a system_error ServiceException
                        // instead of letting NumberFormatException escape.
                        size = Integer.parseInt(sysConfigTable.getValue());
                    } catch (NumberFormatException e) {
                        throw new ServiceException("system_error");
                    }
                } else if ("UPLOAD_REGEX".equals(sysConfigTable.getCode())) {
                    regex = sysConfigTable.getValue();
                }
            }

            this.validated(file, size, regex);
        } else {
            throw ServiceException.exception("system_error");
        }
    }


    /**
     * Same flow as validated, but it reads the video-specific codes, so video limits are
     * configured apart from ordinary uploads.
     */
    public void validatedVideo(MultipartFile file) throws ServiceException {
        if (file == null) {
            throw ServiceException.exception(this.localeMessage.getMessage("upload_file_not_null", "upload_file_not_null"));
        }
        List<String> codes = new ArrayList(2);
        codes.add("UPLOAD_VIDEO_SIZE_MAX");
        codes.add("UPLOAD_VIDEO_REGEX");
        List<SysConfigTable> sysConfigTables = this.sysConfigService.getByCodes(codes);
        if (sysConfigTables != null && sysConfigTables.size() == 2) {
            int size = 0;
            String regex = null;
            for (SysConfigTable sysConfigTable : sysConfigTables) {
                if ("UPLOAD_VIDEO_SIZE_MAX".equals(sysConfigTable.getCode())) {
                    try {
                        size = Integer.parseInt(sysConfigTable.getValue());
                    } catch (NumberFormatException e) {
                        throw new ServiceException("system_error");
                    }
                } else if ("UPLOAD_VIDEO_REGEX".equals(sysConfigTable.getCode())) {
                    regex = sysConfigTable.getValue();
                }
            }

            this.validated(file, size, regex);
        } else {
            throw ServiceException.exception("system_error");
        }
    }

    private void validated(MultipartFile file, int size, String regex) throws ServiceException {
        // size is in megabytes, converted as size * 1000 * 1024 bytes, and the long cast keeps the
        // product from overflowing int. Example: size 5 allows up to 5,120,000 bytes, so a
        // 5,200,000-byte file is rejected.
        if (file.getSize() > (long) size * 1000 * 1024) {
            throw new ServiceException(this.localeMessage.getMessage("upload_file_size_max") + size + "MB");
        } else {
            String fileName = file.getOriginalFilename().toLowerCase();
            // The extension is everything after the last dot of the lower-cased original name, and
            // with no dot lastIndexOf is -1, so the whole name is tested. The regex must match the
            // entire extension, e.g. 'photo.JPG' gives 'jpg', which passes 'jpg|png'.
            if (!fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).matches(regex)) {
                throw ServiceException.exception(this.localeMessage.getMessage("upload_file_regex", "upload_file_regex") + " " + regex);
            }
        }
    }

    protected String saveFile(String middlePath, MultipartFile file) {
        // A leading slash is added so the middle path joins both the upload root and the returned
        // path, e.g. 'avatar/' becomes '/avatar/'.
        if (!Strings.isNullOrEmpty(middlePath) && !middlePath.startsWith("/")) {
            middlePath = "/" + middlePath;
        }

        // A null or empty middle path falls back to /file/common/ for both the disk location and
        // the returned path.
        String savePath = this.UPLOAD + (Strings.isNullOrEmpty(middlePath) ? "/file/common/" : middlePath);
        String path = FileProcessUtil.upload(file, savePath);
        // The returned value leaves out the upload root: it is the middle path followed by
        // whatever FileProcessUtil.upload returned.
        return (Strings.isNullOrEmpty(middlePath) ? "/file/common/" : middlePath) + path;
    }
}

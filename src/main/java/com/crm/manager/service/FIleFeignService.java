package com.crm.manager.service;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @className：FIleFeignService
 * @description 文件服务接口
 */
@FeignClient(name = "FILE-SERVICE", path = "/common")
public interface FIleFeignService {

    /**
     * 通用上传
     *
     * @param file 上传文件
     * @param middlePath 中间路径
     * @return 上传结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/base/upload/{middlePath}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    String commonUpload(@RequestPart(value = "file") MultipartFile file, @PathVariable(value = "middlePath") String middlePath) throws Exception;
}

/*
 * Manages uploaded email address files under /market/upload/email: saving a file under a name,
 * searching files and their detail rows, reading, updating and deleting them, and downloading an
 * import template. Every JSON endpoint forwards its validated body to
 * MarketUploadEmailFeignService and returns the service's result unchanged. Only the template
 * export differs: it writes raw bytes to the servlet response instead of returning a result
 * object.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketUploadEmailFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.upload.email.MarketUploadEmailListDto;
import com.crm.rely.backend.core.dto.market.upload.email.detail.MarketUploadEmailDetailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailUpdateEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件(上传文件管理)
 */
@RestController
@RequestMapping(value = "/market/upload/email")
public class MarketUploadEmailController {


    /**
     * Every endpoint delegates to this service and to nothing else.
     */
    @Autowired
    private MarketUploadEmailFeignService marketUploadEmailFeignService;



    /**
     * 保存
     *
     * @param file file
     * @param name name
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestParam("file") MultipartFile file,
                             @RequestParam("name") String name) throws Exception {
        // Both parts are required request parameters, so a multipart request missing the file or
        // the name is rejected before the service runs; the other controllers' upload endpoints
        // leave the file optional.
        return marketUploadEmailFeignService.add(file, name);
    }

    /**
     * 查询文件列表信息
     *
     * @param entity MarketUploadEmailSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<MarketUploadEmailListDto> pageList(@RequestBody @Validated MarketUploadEmailSearchPageEntity entity) throws Exception {
        // File-level search; the pager result built by the service is returned directly.
        return marketUploadEmailFeignService.pageList(entity);
    }

    /**
     * 根据id查询单项
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto<MarketUploadEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one uploaded file by id and returns the service's result as is.
        return marketUploadEmailFeignService.single(entity);
    }

    /**
     * 查询邮件上传明细列表信息
     *
     * @param entity  MarketUploadEmailDetailSearchPageEntity
     * @param infoDto infoDto
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list/detail")
    public ResultWithPagerDto<MarketUploadEmailDetailListDto> pageListDetail(@RequestBody @Validated MarketUploadEmailDetailSearchPageEntity entity, InfoEntity infoDto) throws Exception {
        // Searches detail rows rather than files; only the validated body entity is forwarded to
        // the service.
        return marketUploadEmailFeignService.pageListDetail(entity);
    }

    /**
     * 查询单条上传邮件明细信息
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single/detail")
    public BaseResultDto<MarketUploadEmailDetailListDto> singleDetail(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Detail lookup by id, separate from the file lookup above, with its own result type.
        return marketUploadEmailFeignService.singleDetail(entity);
    }

    /**
     * 更新邮件明细
     *
     * @param entity MarketUploadEmailDetailUpdateEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/update/detail")
    public BaseResultDto updateDetail(@RequestBody @Validated MarketUploadEmailDetailUpdateEntity entity) throws Exception {
        // The validated update entity reaches the service unchanged, and the result, success or
        // error, is the service's.
        return marketUploadEmailFeignService.updateDetail(entity);
    }

    /**
     * 删除文件
     *
     * @param entity MarketUploadEmailDeleteEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated MarketUploadEmailDeleteEntity entity) throws Exception {
        // Deletes at file level, while the next handler deletes detail rows; each takes its own
        // delete entity.
        return marketUploadEmailFeignService.delete(entity);
    }

    /**
     * 删除文件明细
     *
     * @param entity MarketUploadEmailDetailDeleteEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/delete/detail")
    public BaseResultDto deleteDetail(@RequestBody @Validated MarketUploadEmailDetailDeleteEntity entity) throws Exception {
        // Detail deletion goes to a different service method from file deletion.
        return marketUploadEmailFeignService.deleteDetail(entity);
    }

    /**
     * 模版导出
     *
     * @param response
     * @throws Exception
     */
    @GetMapping(value = "/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // The template arrives as a byte array, so the whole file is held in memory before it is
        // written out.
        byte[] data = marketUploadEmailFeignService.templateExport();

        // The download name is built by StringUtil from the given prefix and flag.
        String filename = StringUtil.getXlsxFileName("EMIL-TEMPLATE", false);
        // The bytes are written under that name directly into the HTTP response, so the handler
        // returns void; being a GET mapping, it can be reached by a plain link.
        ExportUtil.transferToResponse(filename, data, response);
    }
}

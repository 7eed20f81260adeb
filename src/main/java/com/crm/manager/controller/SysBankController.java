/*
 * Manages bank records under /bank: add, delete, update, paged search, a full list, single lookup
 * and image upload, all through SysBankService. Add and update set a null valid flag and a null
 * subIndex to 0 before the service call, so the service never sees null in those two fields. The
 * list endpoint carries FeignClientAnnotation and takes no body. Upload accepts only the path
 * segments add and update, validates the file through the service before storing it, and returns
 * the stored path.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysBankService;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankListDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankAddEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankDeleteEntitys;
import com.crm.rely.backend.core.entity.system.bank.SysBankSearchListEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 银行Controller
 *
 */
@RestController
@RequestMapping("/bank")
public class SysBankController {

    /**
     * Every handler, including upload, goes through this service.
     */
    @Autowired
    private SysBankService sysBankService;

    /**
     * 添加
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysBankAddEntity entity) throws Exception {
        // A null valid becomes 0, while any value the client sends, including 0, is kept.
        if(entity.getValid() == null){
            entity.setValid(0);
        }
        // subIndex follows the same rule, so a request without it is saved with 0.
        if(entity.getSubIndex() == null){
            entity.setSubIndex(0);
        }
        // The service return is not used; a normal return leads to an empty success result.
        sysBankService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     *
     * @param entitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysBankDeleteEntitys entitys) throws Exception {
        // The delete entity is passed as a whole, so any removal of several records happens in the
        // service.
        sysBankService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 修改
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysBankUpdateEntity entity) throws Exception {
        // Update applies the same defaults as add, so leaving out either field sends 0 to the
        // service instead of null.
        if(entity.getValid() == null){
            entity.setValid(0);
        }
        if(entity.getSubIndex() == null){
            entity.setSubIndex(0);
        }
        sysBankService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页集合
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysBankSearchListDto> searchList(@RequestBody @Validated SysBankSearchListEntity entity) throws Exception {
        // The pager result from the service is returned as is.
        ResultWithPagerDto<SysBankSearchListDto> result = sysBankService.searchPageList(entity);
        return result;
    }

    /**
     * 银行集合
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/custom/list")
    @FeignClientAnnotation
    public BaseResultDto<List<SysBankListDto>> list() throws Exception {
        // Takes no parameters and wraps the full list from the service in a success result.
        List<SysBankListDto> result = sysBankService.getList();
        return BaseResultDto.success(result);
    }

    /**
     * 单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The found DTO is wrapped in a success result here.
        SysBankSearchListDto result = sysBankService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    /**
     * 上传图片
     * @param method
     * @param file
     * @return
     * @throws Exception
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value="file",required = false) MultipartFile file) throws Exception {
        // Any segment other than exactly add or update, such as /delete/upload, returns the
        // system_error result before the file is touched.
        if (!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("system_error");
        }
        // The file parameter is optional and may be null here. It is checked first, so if
        // validated throws, uploadFile is never reached.
        sysBankService.validated(file);
        String path = sysBankService.uploadFile(file);
        // The stored path is returned as data together with the message key upload_success.
        return BaseResultDto.success("upload_success",path);
    }


}

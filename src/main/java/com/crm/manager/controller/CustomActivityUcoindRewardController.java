/*
 * Exposes the ucoin reward endpoints under /custom/activity/ucoin and forwards each one to
 * CustomActivityUcoinRewardFeignService. The paged search, complete and cancel return the service
 * result unchanged. The export builds a search from optional query parameters, turns each result
 * into an export row with a status label, and writes the file to the response. Unlike the monthly
 * and surplus controllers, neither search here reads the caller's info or sets a stamp.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityUcoinRewardExportDto;
import com.crm.manager.service.activity.CustomActivityUcoinRewardFeignService;
import com.crm.rely.backend.core.dto.activity.ucoin.CustomActivityUcoinRewardDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.ucoin.CustomActivityUcoinRewardSearchEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/ucoin")
public class CustomActivityUcoindRewardController {

    private static final Logger log = LoggerFactory.getLogger(CustomActivityUcoindRewardController.class);

    @Autowired
    private CustomActivityUcoinRewardFeignService feignService;

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityUcoinRewardDto> searcherList(@RequestBody @Validated CustomActivityUcoinRewardSearchEntity entity) throws Exception {

        ResultWithPagerDto<CustomActivityUcoinRewardDto> resultWithPagerDto = feignService.pageList(entity);
        return resultWithPagerDto;

    }

    /**
     * Complete and cancel each take one validated ID and pass it on without further checks.
     */
    @PostMapping("/complete")
    public BaseResultDto complete(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.complete(entity);
    }

    @PostMapping("/cancel")
    public BaseResultDto cancel(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.cancel(entity);
    }

    @GetMapping("/search/list/export")
    public void searcherListExport(@RequestParam(name="cId", required = false) Long cId
            , @RequestParam(name="login", required = false) Long login
            , @RequestParam(name="status", required = false) Integer status
            ,HttpServletResponse response) throws Exception{
        // Missing query parameters stay null on the search, so an export request with none of them
        // sends no cId, login or status values.
        CustomActivityUcoinRewardSearchEntity entity = new CustomActivityUcoinRewardSearchEntity();
        entity.setCId(cId);
        entity.setLogin(login);
        entity.setStatus(status);
        List<CustomActivityUcoinRewardDto> resultDto = feignService.searcherListExport(entity);
        List<CustomActivityUcoinRewardExportDto> exportDtos = Lists.newArrayList();
        resultDto.forEach(item->{
            CustomActivityUcoinRewardExportDto exportDto = new CustomActivityUcoinRewardExportDto();
            // After copyProperties, only the ID and the status label are set by hand. This export
            // formats no time fields.
            BeanUtils.copyProperties(item, exportDto);
            exportDto.setCID(item.getCId());
            // Codes 1, 2 and 3 each have their own label. Anything else, for example 0, gets the
            // last one.
            if(1 == item.getStatus()) {
                exportDto.setStatus("任务中");
            }else if(2 == item.getStatus()){
                exportDto.setStatus("完成任务");
            }else if(3 == item.getStatus()){
                exportDto.setStatus("已取消");
            }else{
                exportDto.setStatus("已结束");
            }
            exportDtos.add(exportDto);
        });
        // The file goes straight to the response under a name generated from a fixed prefix.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_ACTIVITY_UCOIN_REWARD"),
                exportDtos, CustomActivityUcoinRewardExportDto.class, response);
    }

}

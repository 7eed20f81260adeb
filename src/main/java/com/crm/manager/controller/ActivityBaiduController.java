/*
 * Serves two admin endpoints for the 202406 Baidu activity: a paged search handed straight to the
 * Feign service, and a spreadsheet export. The export rebuilds the search entity from optional
 * query parameters and nulls its page. It then calls the service's unpaged searchList and copies
 * each row into an export DTO by matching property names. ExportUtil writes the rows to the
 * response under a name built by genFileName.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.ActivityBaidu202406ExportDto;
import com.crm.manager.service.activity.ActivityBaiduFeignService;
import com.crm.rely.backend.core.dto.activity.baidu.ActivityBaidu202406Dto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.baidu.ActivityBaidu202406ListSearchEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 【百度活动】控制器
 */
@RestController
@RequestMapping("/activity/baidu")
public class ActivityBaiduController {

    @Autowired
    private ActivityBaiduFeignService feignService;

    //region 【202406活动】list

    /**
     * 分页查询
     *
     * @param entity 查询实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/2020406/search/list")
    public BaseResultWithPagerDto<List<ActivityBaidu202406Dto>> searchList(@RequestBody ActivityBaidu202406ListSearchEntity entity) throws ServiceException {
        // The body is forwarded unchanged, so the filtering and paging rules live in the service,
        // and its pager result is returned as is.
        return feignService.searchPageList(entity);
    }

    @GetMapping("/2020406/export")
    public void tradeCommissionConcludeExport(@RequestParam(name = "name", required = false) String name,
                                              @RequestParam(name = "email", required = false) String email,
                                              @RequestParam(name = "wechat", required = false) String wechat,
                                              @RequestParam(name = "startDate", required = false) String startDate,
                                              @RequestParam(name = "endDate", required = false) String endDate,
                                              HttpServletResponse response) throws Exception {
        // Dates are eight digits: year, then month, then day. Only null skips parsing, so an empty
        // parameter such as endDate= reaches parse and throws ParseException. The format is
        // lenient by default, so a month of 13 rolls over into January of the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        ActivityBaidu202406ListSearchEntity entity = new ActivityBaidu202406ListSearchEntity();
        entity.setName(name);
        entity.setEmail(email);
        entity.setWechat(wechat);
        entity.setStartDate(startDate == null ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? null : simpleDateFormat.parse(endDate));
        // The entity also carries a page; it is cleared because this call goes to searchList,
        // which returns a plain list instead of a pager result.
        entity.setPage(null);
        // The result is iterated with no null check, so the service must hand back a list; an
        // empty one still reaches ExportUtil with no rows.
        List<ActivityBaidu202406Dto> resultDto = feignService.searchList(entity);
        List<ActivityBaidu202406ExportDto> dtos = Lists.newArrayList();
        resultDto.forEach(item -> {
            ActivityBaidu202406ExportDto dto = new ActivityBaidu202406ExportDto();
            // copyProperties pairs getters and setters by name and compatible type. Fields the
            // export DTO lacks are dropped, and a renamed property is left empty without any
            // error.
            BeanUtils.copyProperties(item, dto);
            dtos.add(dto);
        });
        ExportUtil.transferToResponse(genFileName("ACTIVITYBAIDU"), dtos, ActivityBaidu202406ExportDto.class, response);
    }
    //endregion

    /**
     * 构造导出文件名
     *
     * @param fileNamePrefix 文件名前缀
     * @return 文件名
     */
    private String genFileName(String fileNamePrefix) {
        // The name is the prefix, an underscore, the local time as yyyyMMddHHmmss, then .xlsx, so
        // here ACTIVITYBAIDU_ plus 14 digits. Exports within the same second get the same name.
        StringBuffer stringBuffer = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        stringBuffer.append(fileNamePrefix);
        stringBuffer.append("_");
        stringBuffer.append(sdf.format(new Date()));
        stringBuffer.append(".xlsx");
        String fileName = stringBuffer.toString();
        return fileName;
    }
}

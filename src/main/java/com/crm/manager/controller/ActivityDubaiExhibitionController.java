/*
 * Serves the Dubai exhibition admin endpoints: a search, a spreadsheet export, the country
 * configuration and the query string for an activity QR code. Search and export both set userEmail
 * on the search entity from the logged-in user in InfoEntity before calling the Feign service. The
 * export reuses the same searchList call with page nulled and writes a file only when the result
 * code is 200. Each method that reads InfoEntity calls getIbInfo() without a null check, so it
 * needs a logged-in user.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.ActivityDubaiExhibitionExportDto;
import com.crm.manager.service.activity.ActivityDubaiExhibitionFeignService;
import com.crm.rely.backend.core.dto.activity.ActivityDubaiExhibitionCountryConfigDto;
import com.crm.rely.backend.core.dto.activity.ActivityDubaiExhibitionDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.ActivityDubaiExhibitionListSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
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
 * dubai活动 控制器
 */
@RestController
@RequestMapping("/activity/dubai/exhibition")
public class ActivityDubaiExhibitionController {


    @Autowired
    private ActivityDubaiExhibitionFeignService activityDubaiExhibitionFeignService;

    //region 列表查询

    /**
     * 分页查询
     *
     * @param entity 查询实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<ActivityDubaiExhibitionDto>> searchList(@RequestBody ActivityDubaiExhibitionListSearchEntity entity, InfoEntity infoEntity) throws ServiceException {
        //设置一下查询条件
        entity.setUserEmail(infoEntity.getIbInfo().getEmail());
        // The setter above runs after body binding, so any userEmail sent by the client is
        // replaced with the caller's own before the service sees it.
        return activityDubaiExhibitionFeignService.searchList(entity);
    }

    /**
     * 导出列表
     *
     * @param name        姓名
     * @param email       邮箱
     * @param number      号码
     * @param referrer    推荐人
     * @param countryCode 国家代码
     * @param startDate   开始日期(yyyyMMdd)
     * @param endDate     结束日期(yyyyMMdd)
     * @param infoEntity  当前用户信息
     * @param response    响应
     * @throws Exception 异常
     */

    @GetMapping("/export")
    public void export(@RequestParam(name = "name", required = false) String name,
                       @RequestParam(name = "email", required = false) String email,
                       @RequestParam(name = "number", required = false) String number,
                       @RequestParam(name = "referrer", required = false) String referrer,
                       @RequestParam(name = "countryCode", required = false) String countryCode,
                       @RequestParam(name = "startDate", required = false) String startDate,
                       @RequestParam(name = "endDate", required = false) String endDate,
                       InfoEntity infoEntity,
                       HttpServletResponse response) throws Exception {

        // The dates follow the same rule as the other export: yyyyMMdd, null skips parsing, an
        // empty string throws ParseException, and lenient parsing rolls out-of-range fields over.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        ActivityDubaiExhibitionListSearchEntity entity = new ActivityDubaiExhibitionListSearchEntity();
        entity.setName(name);
        entity.setEmail(email);
        entity.setNumber(number);
        entity.setReferrer(referrer);
        entity.setCountryCode(countryCode);
        entity.setStartDate(startDate == null ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? null : simpleDateFormat.parse(endDate));
        // The paged searchList is called with no page set; how many rows come back without a page
        // is decided by the service.
        entity.setPage(null);
        // This gives the export the same userEmail filter as the list endpoint, taken from the
        // caller rather than from a query parameter.
        entity.setUserEmail(infoEntity.getIbInfo().getEmail());
        BaseResultWithPagerDto<List<ActivityDubaiExhibitionDto>> resultDto = activityDubaiExhibitionFeignService.searchList(entity);
        // On any code other than 200 the method returns without touching the response, so the
        // client receives an empty body rather than an error. getData() is read only on success.
        if (resultDto.getCode() == 200) {
            List<ActivityDubaiExhibitionExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                ActivityDubaiExhibitionExportDto dto = new ActivityDubaiExhibitionExportDto();
                // Rows are copied by property name and type into the export DTO; fields without a
                // match stay empty.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // The file name is DUBAI_EXHIBITION_ plus a 14-digit local timestamp and .xlsx.
            ExportUtil.transferToResponse(genFileName("DUBAI_EXHIBITION"), dtos, ActivityDubaiExhibitionExportDto.class, response);
        }
    }
    //endregion

    //region 国家配置


    /**
     * 国家配置
     *
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/countries")
    BaseResultDto<List<ActivityDubaiExhibitionCountryConfigDto>> countryConfig() throws ServiceException {
        // Takes no input and returns the service's configuration result unchanged.
        return activityDubaiExhibitionFeignService.countryConfig();
    }
    //endregion

    //region 生成活动二维码参数
    @PostMapping("/qrCode")
    public BaseResultDto<Object> qrCode(@RequestBody ActivityDubaiExhibitionListSearchEntity entity, InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        // Builds only the query part of the QR link, in the form
        // ?referrer=<ibNo>&countryCode=<code>. The referrer is always the caller's IB number and
        // never a body value; countryCode is the only field read from the body. A null country
        // code is appended as the text null.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?referrer=").append(infoEntity.getIbInfo().getIbNo())
                .append("&countryCode=").append(entity.getCountryCode());
        return BaseResultDto.success(stringBuffer.toString());
    }
    //endregion

    /**
     * 构造导出文件名
     *
     * @param fileNamePrefix 文件名前缀
     * @return 文件名
     */
    private String genFileName(String fileNamePrefix) {
        // Prefix, underscore, local time as yyyyMMddHHmmss, then .xlsx; two exports within one
        // second get the same name.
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

/*
 * Admin endpoints under /web/oc for activity records. The four list views differ only in the
 * status they force on the query: 0 for /allocated, 1 for /assigned, 2 for /complete and 3 for
 * /insensibility. Callers with the sales prefix are narrowed to records allocated to their own id.
 * Allocation changes a record's status and keeps an agent only for status 1. Excel import copies
 * each row into an add entity and sends the batch in one call, the template endpoint streams a
 * file with no records, and sales returns salesperson options.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.WebActivityOcExportDto;
import com.crm.manager.entity.excel.WebActivityOcExcelEntity;
import com.crm.manager.service.UserInfoService;
import com.crm.manager.service.activity.WebActivityOcFeignService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.info.SalesInfoDropdownDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/oc")
public class WebActivityOcController {
    /**
     * Handles every record operation. The controller only adjusts filters and the allocation
     * fields before delegating.
     */
    @Autowired
    private WebActivityOcFeignService service;
    /**
     * Used only by the sales dropdown.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * 删除web_activity_oc
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityOcDeleteEntity entity) throws Exception {

        return service.delete(entity);
    }

    /**
     * 总后台查询web_activity_oc详情
     */
    @PostMapping("/search/single")
    public BaseResultDto<WebActivityOcSearchDto> managerSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {

        return service.managerSingle(entity);
    }

    /**
     * 营销已分配web_activity_oc列表
     */
    @PostMapping("/allocated/search/list")
    public BaseResultDto searchAllocated(@RequestBody @Validated WebActivityOcSearchEntity entity, InfoEntity infoEntity) throws Exception {
        // For a PREFIX_SALE caller, any allocationAgentId in the body is overwritten with the
        // caller's own ib id, so the list holds only that caller's allocations. Other prefixes
        // keep the filter the body carried. For sales callers getIbInfo() must be non-null.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setAllocationAgentId(infoEntity.getIbInfo().getId());
        }
        // The status is set after binding, so a status sent in the body is always replaced. 0
        // selects this view.
        entity.setStatus(0);
        return service.list(entity);
    }

    /**
     * 客服已分配web_activity_oc列表
     */
    @PostMapping("/assigned/search/list")
    public BaseResultDto searchAssigned(@RequestBody @Validated WebActivityOcSearchEntity entity, InfoEntity infoEntity) throws Exception {
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setAllocationAgentId(infoEntity.getIbInfo().getId());
        }
        // Same narrowing as above, with status 1 for this view.
        entity.setStatus(1);
        return service.list(entity);
    }

    /**
     * 已完成web_activity_oc列表
     */
    @PostMapping("/complete/search/list")
    public BaseResultDto searchComplete(@RequestBody @Validated WebActivityOcSearchEntity entity, InfoEntity infoEntity) throws Exception {
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setAllocationAgentId(infoEntity.getIbInfo().getId());
        }
        // Same narrowing, with status 2.
        entity.setStatus(2);
        return service.list(entity);
    }

    /**
     * 无意向web_activity_oc列表
     */
    @PostMapping("/insensibility/search/list")
    public BaseResultDto searchInsensibility(@RequestBody @Validated WebActivityOcSearchEntity entity, InfoEntity infoEntity) throws Exception {
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setAllocationAgentId(infoEntity.getIbInfo().getId());
        }
        // Same narrowing, with status 3.
        entity.setStatus(3);
        return service.list(entity);
    }

    /**
     * web_activity_oc分配接口
     */
    @PostMapping("/{method}/allocation")
    public BaseResultDto allocation(@PathVariable("method") String method, @RequestBody @Validated WebActivityOcUpdateEntity entity) throws ServiceException {

        // Only the allocated, assigned and insensibility segments pass; complete and anything else
        // get not_permit. The segment is only checked; the target state comes from
        // entity.getStatus().
        if (!method.equals("allocated") && !method.equals("assigned") && !method.equals("insensibility")) {
            return BaseResultDto.error("not_permit");
        }
        // Status 1 requires an agent id and keeps it, while every other status clears it. For
        // example, status 3 with agent 42 is forwarded with agent null, and status 1 without an
        // agent returns parameter_error. getStatus() must be non-null, or equals throws.
        if (!entity.getStatus().equals(1)) {
            entity.setAllocationAgentId(null);
        } else if (entity.getAllocationAgentId() == null) {
            return BaseResultDto.error("parameter_error");
        }
        return service.allocation(entity);
    }

    /**
     * 表格导入
     */
    @PostMapping("/excel")
    public BaseResultDto export(@RequestParam("file") MultipartFile file) throws Exception {
        // The uploaded sheet is read into WebActivityOcExcelEntity rows; the 1 argument is passed
        // to the reader as given.
        final List<WebActivityOcExcelEntity> webActivityOcExcelEntities =
                EasyExcelUti.readExcel(file, new WebActivityOcExcelEntity(), 1, WebActivityOcExcelEntity.class);
        // A null or empty result returns a plain success without calling the service.
        if (webActivityOcExcelEntities != null && webActivityOcExcelEntities.size() > 0) {
            List<WebActivityOcAddEntity> entities = new ArrayList<>();
            for (WebActivityOcExcelEntity webActivityOcExcelEntity : webActivityOcExcelEntities) {
                WebActivityOcAddEntity entity = new WebActivityOcAddEntity();
                // copyProperties copies only properties whose names match and whose types are
                // assignable. A column whose field name differs between the two classes is left
                // unset on the add entity.
                BeanUtils.copyProperties(webActivityOcExcelEntity, entity);
                entities.add(entity);
            }
            // All rows go to the service in one adds call, and its result is returned for the
            // whole batch.
            return service.adds(entities);
        }
        return BaseResultDto.success();
    }

    /**
     * 表格导入模板
     */
    @GetMapping("/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // The list stays empty, so no record data is supplied to the export. The file's layout
        // comes from WebActivityOcExportDto.
        List<WebActivityOcExportDto> dtos = Lists.newArrayList();

        // The workbook is written straight to the servlet response, which is why the method
        // returns void.
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("OC-TEMPLATE", false), dtos, WebActivityOcExportDto.class, response);
    }

    /**
     * 获取当前所有业务员信息的（id,name）分组/下拉云
     */
    @PostMapping("/sales")
    public BaseResultDto<List<SalesInfoDropdownDto>> sales(InfoEntity infoEntity) throws Exception {
        // pId stays null for non-sales callers and becomes the caller's own ib id for sales
        // callers. That value goes to getSalesInfoDropdown unchanged.
        Long pId = null;
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            pId = infoEntity.getIbInfo().getId();
        }
        return userInfoService.getSalesInfoDropdown(pId);
    }
}

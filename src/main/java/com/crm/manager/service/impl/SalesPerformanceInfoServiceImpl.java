/*
 * Serves sales performance records in three ways: a single lookup guarded by a stamp check on the
 * owning sales user, a paged search, and a zip export. Both search paths pass rows through
 * convertTableToDto, which copies bean properties and adds a sales type description. The export
 * asks SalesPerformanceExcelService for one Excel file per matching row and zips those files under
 * exportPath. It then deletes the individual files, so only the zip's name is returned to the
 * caller.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesPerformanceInfoMapper;
import com.crm.manager.service.SalesPerformanceExcelService;
import com.crm.manager.service.SalesPerformanceInfoService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceInfoDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceInfoSearchEntity;
import com.crm.rely.backend.core.enums.SalesType;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceInfoTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.FormatPage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SalesPerformanceInfoServiceImpl implements SalesPerformanceInfoService{
    private static final Logger log = LoggerFactory.getLogger(SalesPerformanceInfoServiceImpl.class);
    /**
     * Directory where export writes the zip. Export also joins each file name returned by the
     * Excel service onto this directory to delete it.
     */
    @Value("${web.export-path}")
    private String exportPath;
    @Autowired
    private SalesPerformanceInfoMapper salesPerformanceInfoMapper;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private SalesPerformanceExcelService salesPerformanceExcelService;

    @Override
    public SalesPerformanceInfoDto searchById(Long id, InfoEntity infoEntity) throws ServiceException {
        // A missing record and a record whose sales user is missing both end in the same
        // info_not_found error.
        SalesPerformanceInfoTable table = salesPerformanceInfoMapper.getById(id);
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }
        UserInfoTable userInfoTable = userInfoService.getDataById(table.getSalesId());
        if(userInfoTable == null){
            throw ServiceException.exception("info_not_found");
        }
        // The caller's stamp must be a prefix of the sales user's stamp. For example, caller "A1"
        // may read a record whose user stamp is "A1B2" but not one whose stamp is "A2".
        if(!userInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp())){
            throw ServiceException.exception("not_permit");
        }
        return convertTableToDto(table);
    }

    @Override
    public BaseResultWithPagerDto<List<SalesPerformanceInfoDto>> searchList(SalesPerformanceInfoSearchEntity entity) throws ServiceException {
        // The count runs first so the pager is built even when nothing matches; a null or zero
        // count returns only the pager and skips listSearch.
        Integer count = salesPerformanceInfoMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(),count);
        if(count == null || count == 0){
            return new BaseResultWithPagerDto(200,"search_success",pageDto);
        }
        List<SalesPerformanceInfoTable> tables = salesPerformanceInfoMapper.listSearch(entity);
        List<SalesPerformanceInfoDto> dtos = convertTablesToDtos(tables);
        return new BaseResultWithPagerDto(200,"search_success",pageDto,dtos);
    }

    @Override
    public String export(SalesPerformanceInfoSearchEntity entity) throws ServiceException {
        try{
            // The page is set to null before listing, so this is the same search as searchList but
            // without its page argument. This also changes the caller's entity.
            entity.setPage(null);
            List<SalesPerformanceInfoTable> tables = salesPerformanceInfoMapper.listSearch(entity);
            // An empty result returns null and no zip is made.
            if(CollectionUtils.isEmpty(tables)){
                return null;
            }
            List<String> exportFiles = Lists.newArrayList();
            for(SalesPerformanceInfoTable table : tables){
                // Each returned name is treated as relative to exportPath, both by zipFiles below
                // and by the delete loop.
                exportFiles.add(salesPerformanceExcelService.createExcelByPerformanceInfo(table));
            }
            String zipFileName = generateZipFileName(entity);
            // The name is built from caller-supplied filter fields, so a separator in them makes
            // getName differ from the whole string. For example, ym "../x" gives
            // "yyyyMMdd_../x.zip", whose getName is "x.zip", and the export is refused before the
            // name is joined onto exportPath.
            if(!new File(zipFileName).getName().equals(zipFileName)){
                throw ServiceException.exception("not_permit");
            }
            String zipFilePath = exportPath + File.separator + zipFileName;
            // Names repeat for the same day and filters, so an earlier zip of that name is removed
            // before zipping.
            FileProcessUtil.deleteFiles(Arrays.asList(zipFilePath));
            FileProcessUtil.zipFiles(exportPath,exportFiles,zipFilePath);
            List<String> deleteFiles = Lists.newArrayList();
            for(String exportFile : exportFiles){
                deleteFiles.add(exportPath + File.separator + exportFile);
            }
            FileProcessUtil.deleteFiles(deleteFiles);
            return zipFileName;
        }catch (Exception e){
            log.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * The name is today's date as yyyyMMdd, then "_", then ym, saleNo, salesName and salesType
     * joined with no separators, then ".zip". Empty fields add nothing: saleNo "S9" with salesType
     * 2 gives "yyyyMMdd_S92.zip".
     */
    private String generateZipFileName(SalesPerformanceInfoSearchEntity entity){
        StringBuffer sb = new StringBuffer();
        sb.append(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        sb.append("_");
        sb.append(StringUtils.isEmpty(entity.getYm()) ? "" : entity.getYm());
        sb.append(StringUtils.isEmpty(entity.getSaleNo()) ? "" : entity.getSaleNo());
        sb.append(StringUtils.isEmpty(entity.getSalesName()) ? "" : entity.getSalesName());
        sb.append(entity.getSalesType() == null ? "" : entity.getSalesType());
        sb.append(".zip");
        return sb.toString();
    }

    private List<SalesPerformanceInfoDto> convertTablesToDtos(List<SalesPerformanceInfoTable> tables){
        List<SalesPerformanceInfoDto> dtos = Lists.newArrayList();
        for(SalesPerformanceInfoTable table : tables){
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }

    /**
     * The description is looked up through SalesType.matchCode using the salesType just copied
     * from the table.
     */
    private SalesPerformanceInfoDto convertTableToDto(SalesPerformanceInfoTable table){
        SalesPerformanceInfoDto dto = SalesPerformanceInfoDto.getInstance();
        BeanUtils.copyProperties(table,dto);
        dto.setSalesTypeName(SalesType.matchCode(dto.getSalesType()).getDesc());
        return dto;
    }
}

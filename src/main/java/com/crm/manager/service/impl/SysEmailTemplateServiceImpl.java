/*
 * Maintains mail template rows, each with a code, a type and a notification object. Each write
 * validates the mailed code first and runs in a transaction rolled back on any exception. delete
 * and update load their row through findPermitted, which refuses a SYSTEM-type row to a manager
 * without the system prefix. Reads return the mapper's view rows copied into DTOs. Template files
 * are stored by the inherited saveFile under /email/template.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysEmailTemplateMapper;
import com.crm.manager.dao.repository.SysEmailTemplateRepository;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.SysEmailTemplateService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.template.SysEmailTemplateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateAddEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBaseEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBatchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysEmailTemplateTable;
import com.crm.rely.backend.core.pojo.view.SysEmailTemplateView;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.service.EmailService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Mail templates, unique by code. Every change needs the code last mailed to the manager, and SYSTEM templates
 * are changed only by system managers.
 */
@Service
public class SysEmailTemplateServiceImpl extends BaseUploadServiceImpl implements SysEmailTemplateService {
    @Autowired
    private SysEmailTemplateRepository repository;
    @Autowired
    private SysEmailTemplateMapper mapper;
    @Autowired
    private EmailService emailService;
    @Autowired
    private SysConfigService sysConfigService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysEmailTemplateAddEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // The code check runs after the mail code is validated and before anything is saved.
        if (repository.existsByCode(entity.getCode())) {
            throw ServiceException.exception("code_exists");
        }
        SysEmailTemplateTable table = new SysEmailTemplateTable();
        // Skipping id means add always inserts.
        BeanUtils.copyProperties(entity, table, "id");
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysEmailTemplateDeleteEntity entity, UserInfoEntity manager) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // findPermitted throws info_not_found or not_permit before anything is deleted.
        repository.delete(findPermitted(entity.getId(), manager));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysEmailTemplateUpdateEntity entity, UserInfoEntity manager) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        SysEmailTemplateTable table = findPermitted(entity.getId(), manager);
        // The stored codes are checked only when the code changes, so keeping a template's own
        // code passes.
        if (!table.getCode().equals(entity.getCode()) && repository.existsByCode(entity.getCode())) {
            throw ServiceException.exception("code_exists");
        }
        // The copied id equals the lookup id, so the save updates this row.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    /**
     * Makes the templates of the batch's notification object the given list: rows with an id are changed, rows
     * without are added, and the object's templates left out are deleted. Codes stay unique.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(SysEmailTemplateBatchEntity updateEntity, List<SysEmailTemplateBaseEntity> listToAdd) throws ServiceException {
        emailService.validateCode(updateEntity.getEmail(), updateEntity.getEmailCode());
        // Only templates of this notification object are candidates. An id belonging to another
        // object is absent here and fails with info_not_found.
        Map<Long, SysEmailTemplateTable> left = new HashMap<>();
        for (SysEmailTemplateTable table : repository.findAllByNotificationObject(updateEntity.getNotificationObject())) {
            left.put(table.getId(), table);
        }
        // Codes seen so far in this batch, so one code given twice fails.
        Set<String> codes = new HashSet<>();
        List<SysEmailTemplateTable> tables = new ArrayList<>();
        // listToAdd must not be null; unlike the mailbox batch it is not defaulted to empty.
        for (SysEmailTemplateBaseEntity entity : listToAdd) {
            SysEmailTemplateTable table = new SysEmailTemplateTable();
            if (entity.getId() != null) {
                table = left.remove(entity.getId());
                if (table == null) {
                    throw ServiceException.exception("info_not_found");
                }
            }
            // Because && binds tighter than ||, this fails on a repeat within the batch, or on a
            // changed code that is already stored. A new row's code is null, so its code is always
            // checked. The check sees the rows as stored before this batch, so a code can't pass
            // from a renamed or deleted row to another row in the same call.
            if (!codes.add(entity.getCode()) || !entity.getCode().equals(table.getCode()) && repository.existsByCode(entity.getCode())) {
                throw ServiceException.exception("code_exists");
            }
            BeanUtils.copyProperties(entity, table);
            tables.add(table);
        }
        // Left-out templates of the object are deleted before the changed and new rows are saved.
        repository.deleteAll(left.values());
        repository.saveAll(tables);
    }

    @Override
    public ResultWithPagerDto<SysEmailTemplateSearchDto> searchPageList(SysEmailTemplateSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        // A null or non-positive count returns the pager without running the page query.
        return ResultWithPagerDto.success(pageDto, transform(mapper.pageList(entity)));
    }

    @Override
    public BaseResultDto<List<SysEmailTemplateSearchDto>> searchList(SysEmailTemplateSearchEntity entity) throws ServiceException {
        // The caller's entity is changed: its page is cleared before the shared pageList query
        // runs.
        entity.setPage(null);
        return BaseResultDto.success(transform(mapper.pageList(entity)));
    }

    @Override
    public BaseResultDto searchList() throws ServiceException {
        return BaseResultDto.success(transform(mapper.list()));
    }

    @Override
    public SysEmailTemplateSearchDto searchSingle(SingleLongEntity idEntity) throws ServiceException {
        SysEmailTemplateView view = mapper.getOne(idEntity.getId());
        // A missing view gives info_not_found rather than null.
        if (view == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(view);
    }

    @Override
    public void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException {
        sysConfigService.sendUpdateEmailCode(entity);
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {
        // Returns whatever saveFile reports for the stored file under the /email/template folder.
        return saveFile("/email/template", file);
    }

    private SysEmailTemplateTable findPermitted(Long id, UserInfoEntity manager) throws ServiceException {
        // A null id fails with info_not_found without querying.
        SysEmailTemplateTable table = id == null ? null : repository.findFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Only SYSTEM-type rows are restricted. For other types the && stops early, so manager
        // isn't read and any manager may change them.
        if ("SYSTEM".equals(table.getType()) && !PrefixEnum.PREFIX_SYSTEM.equals(manager.getPrefix())) {
            throw ServiceException.exception("not_permit");
        }
        return table;
    }

    /**
     * Sized to the input and kept in input order.
     */
    private List<SysEmailTemplateSearchDto> transform(List<SysEmailTemplateView> views) {
        List<SysEmailTemplateSearchDto> dtos = new ArrayList<>(views.size());
        for (SysEmailTemplateView view : views) {
            dtos.add(transform(view));
        }
        return dtos;
    }

    /**
     * Copies same-named properties from the view into a new DTO.
     */
    private SysEmailTemplateSearchDto transform(SysEmailTemplateView view) {
        SysEmailTemplateSearchDto dto = new SysEmailTemplateSearchDto();
        BeanUtils.copyProperties(view, dto);
        return dto;
    }
}

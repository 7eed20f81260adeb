/*
 * Keeps records of deleted trading accounts and runs the mark-then-delete cycle for idle accounts,
 * one platform at a time. customLoginMarkDeleteTask first lifts the marks of logins that hold a
 * balance again or are excluded, then records and formally deletes the logins the formal-delete
 * query returns, and then marks newly idle logins. The mapper's queries decide which logins fall
 * into each set. recover and batchRecover clear marks through unmark, while delCustomLogin marks a
 * single login at once.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomLoginMarkDeleteMapper;
import com.crm.manager.dao.repository.CustomLoginDeleteRecordRepository;
import com.crm.manager.dao.repository.CustomLoginMarkDeleteRepository;
import com.crm.manager.service.CustomLoginDeleteRecordService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.login.delete.record.CustomLoginDeleteRecordAddEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteRecordTable;
import com.crm.rely.backend.core.pojo.table.CustomLoginMarkDeleteTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Deleted trading accounts: records of them, their recovery, and the marking of idle accounts for deletion.
 * custom_login.del is 0 kept, 1 marked, 2 deleted; a record's status is 0 deleted, 1 recovered.
 */
@Service
public class CustomLoginDeleteRecordServiceImpl implements CustomLoginDeleteRecordService {
    /**
     * The task walks these platforms in this order; logins of any other platform are never touched
     * by it.
     */
    private static final String[] PLATFORMS = {"MT4", "MT5"};

    @Autowired
    private CustomLoginDeleteRecordRepository repository;
    @Autowired
    private CustomLoginMarkDeleteRepository markDeleteRepository;
    @Autowired
    private CustomLoginMarkDeleteMapper markDeleteMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto save(CustomLoginDeleteRecordAddEntity entity) throws Exception {
        // Wraps the single entity so it follows the same path as a batch and shares this
        // transaction.
        return save(Collections.singletonList(entity));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto save(List<CustomLoginDeleteRecordAddEntity> entities) throws Exception {
        List<CustomLoginDeleteRecordTable> tables = new ArrayList<>(entities.size());
        for (CustomLoginDeleteRecordAddEntity entity : entities) {
            CustomLoginDeleteRecordTable table = new CustomLoginDeleteRecordTable();
            BeanUtils.copyProperties(entity, table);
            // New records always start at status 0 whatever the entity says, and addTime is always
            // the moment of saving.
            table.setStatus(0);
            // A delete time supplied by the caller is kept; otherwise the current time is used.
            table.setDeleteTime(entity.getDeleteTime() == null ? new Date() : entity.getDeleteTime());
            table.setAddTime(new Date());
            tables.add(table);
        }
        repository.saveAll(tables);
        return BaseResultDto.success();
    }

    /**
     * Marks idle accounts (no balance, not excluded) for deletion and deletes, with a record each, those marked
     * long enough; a marked account that has money again loses its mark.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void customLoginMarkDeleteTask() throws Exception {
        Date now = new Date();
        for (String platform : PLATFORMS) {
            // The exclusion list is fetched once per platform and applied in all three steps.
            List<Long> excluded = markDeleteMapper.getCustomLoginDeleteExclude(platform);
            List<Long> marked = markDeleteMapper.getCustomLoginMarkDeleteList(platform);
            if (!marked.isEmpty()) {
                // Builds the set of logins to unmark: marked logins that the balance query
                // returns, plus marked logins that are also excluded. Example: marked [1,2,3],
                // balance [2] and excluded [3,9] give active [2,3].
                List<Long> active = markDeleteMapper.getBalanceLoginList(marked, platform);
                marked.retainAll(excluded);
                active.addAll(marked);
                unmark(active, platform);
            }
            // This query runs after the unmark step, inside the same transaction, so it sees the
            // marks as they were just updated.
            List<Long> formal = markDeleteMapper.getCustomLoginFormalDeleteList(platform);
            formal.removeAll(excluded);
            if (!formal.isEmpty()) {
                // Writes one record per login row the mapper returns, through save(List), before
                // the logins are flagged as formally deleted.
                save(markDeleteMapper.getCustomloginList(formal, platform));
                markDeleteMapper.batchUpdateCustomloginMarkFormalDel(formal, platform);
            }
            List<Long> idle = markDeleteMapper.getNotActivateLoginList(platform);
            // Excluded logins are dropped before any mark is made.
            idle.removeAll(excluded);
            if (!idle.isEmpty()) {
                List<CustomLoginMarkDeleteTable> marks = markDeleteMapper.getNotTradeLoginList(idle, platform);
                marks.forEach(mark -> {
                    // Every mark of one run shares the task's single now, which also goes onto the
                    // login rows below.
                    mark.setMarkDelTime(now);
                    mark.setAddTime(now);
                });
                markDeleteRepository.saveAll(marks);
                markDeleteMapper.batchUpdateCustomlogin(idle, true, now, platform);
            }
        }
    }

    /**
     * Marks the account for deletion at once.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delCustomLogin(CustomLoginDeleteRecordTable table) throws Exception {
        List<Long> logins = Collections.singletonList(table.getLogin());
        // A mark row is added only when none exists yet, so repeated calls leave one mark, but the
        // login row is flagged with a fresh time each time.
        if (markDeleteMapper.getCustomLoginMarkDeleteByLogin(table.getLogin(), table.getPlatform()) == null) {
            CustomLoginMarkDeleteTable mark = new CustomLoginMarkDeleteTable();
            // Skipping id keeps the record's id off the mark, so a new row is inserted instead of
            // overwriting the mark with that id.
            BeanUtils.copyProperties(table, mark, "id");
            mark.setMarkDelTime(new Date());
            mark.setAddTime(new Date());
            markDeleteRepository.save(mark);
        }
        markDeleteMapper.batchUpdateCustomlogin(logins, true, new Date(), table.getPlatform());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void recover(Long id) throws Exception {
        CustomLoginDeleteRecordTable table = repository.findFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The record is kept and only its status changes; the unmark is limited to the record's
        // platform.
        table.setStatus(1);
        repository.save(table);
        unmark(Collections.singletonList(table.getLogin()), table.getPlatform());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRecover(List<Long> logins) throws Exception {
        // Passes a null platform, and unlike recover it leaves the record statuses unchanged.
        unmark(logins, null);
    }

    private void unmark(List<Long> logins, String platform) {
        // An empty list skips both mapper calls; otherwise the mark rows go first, then the login
        // rows are cleared with false and a null time.
        if (!logins.isEmpty()) {
            markDeleteMapper.delCustomloginMarkDelete(logins, platform);
            markDeleteMapper.batchUpdateCustomlogin(logins, false, null, platform);
        }
    }
}

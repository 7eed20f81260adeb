package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.SysActionRepository;
import com.crm.manager.dao.repository.SysNodeRepository;
import com.crm.manager.service.AuthorityService;
import com.crm.rely.backend.core.entity.system.action.SysActionAddEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionDeleteEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionUpdateEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeAddEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeDeleteEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysActionTable;
import com.crm.rely.backend.core.pojo.table.SysNodeTable;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.UUIDUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Menu nodes and their actions. Every change renews the identification that makes each role rebuild its cached
 * tree and action list.
 */
@Service
public class AuthorityServiceImpl implements AuthorityService {
    @Autowired
    private SysActionRepository sysActionRepository;
    @Autowired
    private SysNodeRepository sysNodeRepository;
    @Autowired
    private RedisService redisService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysActionAddEntity addEntity) throws ServiceException {
        if (sysNodeRepository.findFirstById(addEntity.getNodeId()) == null) {
            throw new ServiceException("info_not_found");
        }
        SysActionTable table = new SysActionTable();
        BeanUtils.copyProperties(addEntity, table);
        sysActionRepository.save(table);
        updateRedisAuthorityIdentification();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysActionDeleteEntity deleteEntity) throws ServiceException {
        sysActionRepository.deleteAll(sysActionRepository.findAllByIdIn(deleteEntity.getIds()));
        updateRedisAuthorityIdentification();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysActionUpdateEntity updateEntity) throws ServiceException {
        SysActionTable table = sysActionRepository.findFirstById(updateEntity.getId());
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        BeanUtils.copyProperties(updateEntity, table);
        sysActionRepository.save(table);
        updateRedisAuthorityIdentification();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysNodeAddEntity addEntity) throws ServiceException {
        SysNodeTable table = new SysNodeTable();
        BeanUtils.copyProperties(addEntity, table);
        if (table.getPid() == null) {
            table.setPid(0L);
        }
        sysNodeRepository.save(table);
        updateRedisAuthorityIdentification();
    }

    /**
     * Deletes the nodes, the nodes below them and the actions of all of those.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysNodeDeleteEntity deleteEntity) throws ServiceException {
        List<SysNodeTable> nodes = new ArrayList<>(sysNodeRepository.findAllByIdIn(deleteEntity.getIds()));
        List<Long> level = nodes.stream().map(SysNodeTable::getId).collect(Collectors.toList());
        while (!level.isEmpty()) {
            List<SysNodeTable> children = sysNodeRepository.findAllByPidIn(level);
            children.removeAll(nodes);
            nodes.addAll(children);
            level = children.stream().map(SysNodeTable::getId).collect(Collectors.toList());
        }
        List<Long> ids = nodes.stream().map(SysNodeTable::getId).collect(Collectors.toList());
        if (!ids.isEmpty()) {
            sysActionRepository.deleteAll(sysActionRepository.findAllByNodeIdIn(ids));
            sysNodeRepository.deleteAll(nodes);
        }
        updateRedisAuthorityIdentification();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysNodeUpdateEntity updateEntity) throws ServiceException {
        SysNodeTable table = sysNodeRepository.findFirstById(updateEntity.getId());
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        BeanUtils.copyProperties(updateEntity, table);
        sysNodeRepository.save(table);
        updateRedisAuthorityIdentification();
    }

    @Override
    public String updateRedisAuthorityIdentification() throws ServiceException {
        String identification = UUIDUtil.getUUID();
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    redisService.save("UPDATE_REDIS_AUTHORITY_IDENTIFICATION_RISK", identification);
                }
            });
        } else {
            redisService.save("UPDATE_REDIS_AUTHORITY_IDENTIFICATION_RISK", identification);
        }
        return identification;
    }
}

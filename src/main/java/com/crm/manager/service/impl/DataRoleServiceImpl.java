/*
 * Checks that a caller's data stamp covers the agents behind given customs or logins. Each public
 * method turns its ids into agent ids through the custom or login DAO and passes them to
 * validateAgents. validateAgents throws not_permit on the first agent that is missing, has no
 * stamp, or has a stamp not starting with the caller's. A null or empty caller stamp passes every
 * check.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomInfoDao;
import com.crm.manager.dao.mapper.CustomLoginDao;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.DataRoleService;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;

import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A caller with a stamp reaches only the customs (and their accounts) whose agent's stamp starts with it.
 */
@Service
public class DataRoleServiceImpl implements DataRoleService {
    @Autowired
    private CustomInfoDao customInfoDao;
    @Autowired
    private CustomLoginDao customLoginDao;
    @Autowired
    private UserInfoRepository userInfoRepository;

    @Override
    public void validateByCustomIdAndStamp(Long customId, String stamp) throws Exception {
        // A custom without an agent gives a singleton list holding null, which fails whenever a
        // stamp is given.
        validateAgents(Collections.singletonList(customInfoDao.getAgentIdById(customId)), stamp);
    }

    @Override
    public void validateByLoginAndStamp(Long loginId, String stamp) throws Exception {
        validateAgents(Collections.singletonList(customLoginDao.getAgentIdByLogin(loginId)), stamp);
    }

    @Override
    public void validateByCustomIdListAndStamp(List<Long> customIdList, String stamp) throws Exception {
        validateAgents(customInfoDao.getAgentIdListByIds(customIdList), stamp);
    }

    @Override
    public void validateByLoginListAndStamp(List<Long> loginIdList, String stamp) throws Exception {
        // Logins are first mapped to their custom ids, then those customs to their agents.
        validateAgents(customInfoDao.getAgentIdListByIds(customLoginDao.getCustomIdsByLogins(loginIdList)), stamp);
    }

    private void validateAgents(List<Long> agentIds, String stamp) throws ServiceException {
        // A caller without a stamp is not limited, so no agent lookups are made.
        if (Strings.isNullOrEmpty(stamp)) {
            return;
        }
        for (Long agentId : agentIds) {
            // Example: caller stamp "01" passes an agent stamped "0103" and fails one stamped
            // "02". A null agent id fails without a repository lookup.
            UserInfoTable agent = agentId == null ? null : userInfoRepository.getFirstById(agentId);
            if (agent == null || agent.getStamp() == null || !agent.getStamp().startsWith(stamp)) {
                throw ServiceException.exception("not_permit");
            }
        }
    }
}

/*
 * Stores links between users in both directions through the mapper. saveAttachInfo replaces a
 * user's whole set of links. getAttachInfoByUserId reads a user's links from a view as id and name
 * pairs. Both methods log a failure and rethrow it as a ServiceException that carries only the
 * message.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserInfoAttachMapper;
import com.crm.manager.service.UserInfoAttachService;
import com.crm.rely.backend.core.dto.user.info.UserAttachInfoDto;
import com.crm.rely.backend.core.pojo.table.UserInfoAttachTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserInfoAttachServiceImpl implements UserInfoAttachService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private UserInfoAttachMapper userInfoAttachMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveAttachInfo(Long userId, List<Long> attachIds) throws ServiceException {
        try {
            // Rows naming the user on either side are cleared first, so the call replaces links
            // rather than adding to them; a null count counts as zero. An empty or null attachIds
            // list leaves the user with no links.
            Integer exists = Optional.ofNullable(userInfoAttachMapper.countByUserId(userId)).orElse(0);
            if (exists > 0) {
                userInfoAttachMapper.removeByUserId(userId);
            }
            exists =  Optional.ofNullable(userInfoAttachMapper.countByAttachId(userId)).orElse(0);
            if (exists > 0) {
                userInfoAttachMapper.removeByAttachId(userId);
            }
            if (CollectionUtils.isNotEmpty(attachIds)) {
                // Each link is written in both directions. For user 5 with attachIds [7, 9] the
                // batch is (5,7), (5,9), (7,5), (9,5), which matches the two-sided delete above.
                List<UserInfoAttachTable> tables = Stream.concat(
                attachIds.stream().map(attachId -> {
                    UserInfoAttachTable userInfoAttachTable = new UserInfoAttachTable();
                    userInfoAttachTable.setUserId(userId);
                    userInfoAttachTable.setAttachId(attachId);
                    return userInfoAttachTable;
                }),
                attachIds.stream().map(attachId -> {
                    UserInfoAttachTable userInfoAttachTable = new UserInfoAttachTable();
                    userInfoAttachTable.setUserId(attachId);
                    userInfoAttachTable.setAttachId(userId);
                    return userInfoAttachTable;
                })).collect(Collectors.toList());
                userInfoAttachMapper.batchSave(tables);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            // The rethrown ServiceException is still an Exception, so the rollbackFor rule still
            // rolls the transaction back.
            throw new ServiceException(e.getMessage());
        }
    }

    @Override
    public List<UserAttachInfoDto> getAttachInfoByUserId(Long userId) throws ServiceException {
        try {
            // A null result from the view becomes an empty list, so a user with no links gets []
            // rather than null.
            return Optional.ofNullable(userInfoAttachMapper.getViewByUserId(userId)).orElse(new ArrayList<>())
                    .stream().map(view -> {
                        UserAttachInfoDto userAttachInfoDto = new UserAttachInfoDto();
                        userAttachInfoDto.setId(view.getId());
                        userAttachInfoDto.setName(view.getName());
                        return userAttachInfoDto;
                    }).collect(Collectors.toList());
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new ServiceException(e.getMessage());
        }
    }

}

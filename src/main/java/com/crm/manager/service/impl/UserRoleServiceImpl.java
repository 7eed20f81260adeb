/*
 * Manages roles: it creates, updates, deletes and lists role records, and gives each role a set of
 * menu nodes and action permissions. Permissions are saved through
 * updateRoleInfo(UserRoleOperateListEntity). That method splits submitted items into node rows
 * (type 0) and action rows (type 1), hands them to the node and detail services, and then rebuilds
 * the role's cache with updateUserNode. updateUserNode builds a tree of UserNodeDisplayDto from
 * the role's nodes and marks which actions the role holds. It writes the tree and the role's
 * action strings to Redis while holding a per-role lock. getUserNodeDisplay serves that cached
 * tree, rebuilding it when the role's stored identification differs from the global one.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.SysActionRepository;
import com.crm.manager.dao.repository.UserRoleRepository;
import com.crm.manager.service.AuthorityService;
import com.crm.manager.service.UserRoleDetailService;
import com.crm.manager.service.UserRoleNodeService;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.role.UserActionDisplayDto;
import com.crm.rely.backend.core.dto.user.role.UserAllRoleDto;
import com.crm.rely.backend.core.dto.user.role.UserNodeDisplayDto;
import com.crm.rely.backend.core.dto.user.role.UserRoleDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysActionTable;
import com.crm.rely.backend.core.pojo.table.UserRoleDetailTable;
import com.crm.rely.backend.core.pojo.table.UserRoleNodeTable;
import com.crm.rely.backend.core.pojo.table.UserRoleTable;
import com.crm.rely.backend.core.pojo.view.SysNodeView;
import com.crm.rely.backend.model.entity.user.role.UserRoleAddEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleOperateEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleOperateListEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleSearchEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateNumberEntity;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.FormatPage;
import com.crm.rely.backend.util.GetRandom;
import com.crm.rely.backend.util.ValidateUtil;
import com.google.common.base.Strings;

import javax.persistence.criteria.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean; its writing methods run in JPA transactions rolled back on any Exception,
 * but Redis writes made inside them are not undone by such a rollback.
 */
@Service
public class UserRoleServiceImpl implements UserRoleService {

    @Autowired
    private UserRoleRepository userRoleRepository;
    /**
     * Stores role-to-node rows and supplies the node views used to build a role's tree.
     */
    @Autowired
    private UserRoleNodeService userRoleNodeService;
    /**
     * Stores role-to-action rows, each tying a role to an action under a node.
     */
    @Autowired
    private UserRoleDetailService userRoleDetailService;
    /**
     * Source of every action, read ordered by code when the cache is rebuilt.
     */
    @Autowired
    private SysActionRepository sysActionRepository;
    /**
     * Holds the cached node trees, action lists and identification strings, and provides the
     * per-role lock used around cache writes.
     */
    @Autowired
    private RedisService redisService;
    /**
     * Supplies the global identification when Redis has none.
     */
    @Autowired
    private AuthorityService authorityService;

    /**
     * Returns the role's node tree from Redis only when the role's identification equals the
     * global one and a non-empty tree is cached; otherwise it rebuilds the tree with
     * updateUserNode. For example, if the global value is "abc" and the role's key holds "xyz",
     * the tree is rebuilt and the role's key is set to "abc", so later calls hit the cache until
     * the global value changes.
     */
    @Override
    public List<UserNodeDisplayDto> getUserNodeDisplay(Long roleId) throws ServiceException {
        String key = null;
        String roleUpdateRedisAuthorityIdentificationKey;
        // Null and 0 both map to the admin keys; updateUserNode writes to
        // "ROLE_USER_NODE_CRM_PAY_" + "ROLE_ADMIN" for these same ids, so this read key and that
        // write key agree, as they do for other ids such as 5.
        if (roleId == null || roleId == 0L) {
            key = "ROLE_USER_NODE_CRM_PAY_ROLE_ADMIN";
            roleUpdateRedisAuthorityIdentificationKey = "UPDATE_REDIS_AUTHORITY_IDENTIFICATION_RISK_ROLE_ADMIN";
        } else {
            key = "ROLE_USER_NODE_CRM_PAY_" + roleId;
            roleUpdateRedisAuthorityIdentificationKey = "UPDATE_REDIS_AUTHORITY_IDENTIFICATION_RISK_" +
                    roleId;
        }

        // The global identification is shared by all roles; changing it makes every role's cached
        // tree count as stale on its next read.
        String updateRedisAuthorityIdentification = (String) redisService.getObject("UPDATE_REDIS_AUTHORITY_IDENTIFICATION_RISK");
        if (Strings.isNullOrEmpty(updateRedisAuthorityIdentification)) {
            updateRedisAuthorityIdentification = authorityService.updateRedisAuthorityIdentification();
        }

        String roleUpdateRedisAuthorityIdentification = (String) redisService.getObject
                (roleUpdateRedisAuthorityIdentificationKey);

        // cached nodes are only used while the role's identification matches the global one
        if (!Strings.isNullOrEmpty(roleUpdateRedisAuthorityIdentification) && updateRedisAuthorityIdentification.equals
                (roleUpdateRedisAuthorityIdentification) && redisService.hasKey(key)) {
            List<UserNodeDisplayDto> userNodeDisplayDtos = (List<UserNodeDisplayDto>) redisService.getObject(key);
            // An empty cached list counts as a miss and falls through to the rebuild.
            if (userNodeDisplayDtos.size() != 0) {
                return userNodeDisplayDtos;
            }
        }

        List<UserNodeDisplayDto> result = updateUserNode(roleId);

        // Written only after a successful rebuild; if updateUserNode throws because the lock is
        // busy, the role's identification stays stale and the next call tries again.
        redisService.saveObject(roleUpdateRedisAuthorityIdentificationKey, updateRedisAuthorityIdentification);

        return result;
    }

    /**
     * Throws ServiceException "role_not_exist_error" when no role row has this id; returns
     * normally otherwise.
     */
    @Override
    public void existRole(Long roleId) throws ServiceException {
        boolean existRole = userRoleRepository.existsById(roleId);
        if (!existRole) {
            throw new ServiceException("role_not_exist_error");
        }
    }

    /**
     * Rejects a duplicate name, saves the role with number 0, then saves its permissions through
     * updateRoleInfo(list), reusing the add user, time and IP as the modify fields.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addRoleInfo(UserRoleAddEntity userRoleAddEntity) throws ServiceException {
        if (userRoleRepository.existsByName(userRoleAddEntity.getName())) {
            throw new ServiceException("该角色名已存在");
        }

        UserRoleTable userRoleTable = new UserRoleTable();

        // Copies every same-named readable property from the request onto the new row before
        // number is forced to 0.
        BeanUtils.copyProperties(userRoleAddEntity, userRoleTable);

        userRoleTable.setNumber(0);

        // The flush makes the insert visible to the existsById query run by the nested
        // updateRoleInfo call, and the returned entity carries the generated id used below.
        userRoleTable = userRoleRepository.saveAndFlush(userRoleTable);

        UserRoleOperateListEntity userRoleOperateListEntity = new UserRoleOperateListEntity();
        userRoleOperateListEntity.setModifyUser(userRoleAddEntity.getAddUser());
        userRoleOperateListEntity.setModifyTime(userRoleAddEntity.getAddTime());
        userRoleOperateListEntity.setModifyIp(userRoleAddEntity.getAddIp());

        // Only this add path sets the department id on the permission request.
        userRoleOperateListEntity.setDepartmentId(userRoleAddEntity.getDepartmentId());

        userRoleOperateListEntity.setRoleId(userRoleTable.getId());
        userRoleOperateListEntity.setData(userRoleAddEntity.getData());

        updateRoleInfo(userRoleOperateListEntity);
    }

    /**
     * Loads the role, rejects a new name that another role already uses, overwrites the row with
     * the request's properties, and then replaces its permissions.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRoleInfo(UserRoleUpdateEntity userRoleUpdateEntity) throws ServiceException {
        UserRoleTable userRoleTable = userRoleRepository.findById(userRoleUpdateEntity.getId()).orElse(null);
        if (userRoleTable == null) {
            throw new ServiceException("info_not_found");
        }

        // Uniqueness is checked only when the name changes, so saving a role under its own name is
        // not rejected.
        if (!userRoleTable.getName().equals(userRoleUpdateEntity.getName())) {
            if (userRoleRepository.existsByName(userRoleUpdateEntity.getName())) {
                throw new ServiceException("该角色名已存在");
            }
        }

        // Spring's copyProperties copies null values too, so a property missing from the request
        // overwrites the stored value with null.
        BeanUtils.copyProperties(userRoleUpdateEntity, userRoleTable);

        userRoleRepository.save(userRoleTable);

        UserRoleOperateListEntity userRoleOperateListEntity = new UserRoleOperateListEntity();
        userRoleOperateListEntity.setModifyUser(userRoleUpdateEntity.getModifyUser());
        userRoleOperateListEntity.setModifyTime(userRoleUpdateEntity.getModifyTime());
        userRoleOperateListEntity.setModifyIp(userRoleUpdateEntity.getModifyIp());
        userRoleOperateListEntity.setRoleId(userRoleTable.getId());
        userRoleOperateListEntity.setData(userRoleUpdateEntity.getData());

        updateRoleInfo(userRoleOperateListEntity);
    }

    /**
     * Turns submitted items into node rows and action rows for one role, passes them to the node
     * and detail services, and rebuilds the role's cache. A null request returns without doing
     * anything. An unknown role id throws ServiceException.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRoleInfo(UserRoleOperateListEntity userRoleOperateListEntity) throws ServiceException {
        if (userRoleOperateListEntity == null) {
            return;
        }

        if (!userRoleRepository.existsById(userRoleOperateListEntity.getRoleId())) {
            throw new ServiceException("当前角色不可修改!!!");
        }

        Long roleId = userRoleOperateListEntity.getRoleId();
        List<UserRoleNodeTable> roleNodeTables = null;
        List<UserRoleDetailTable> roleDetailTables = null;

        List<UserRoleOperateEntity> userRoleOperateEntities = userRoleOperateListEntity.getData();
        // When data is null or empty, both row lists stay null and are passed on as null to the
        // two update calls below.
        if (userRoleOperateEntities != null && userRoleOperateEntities.size() > 0) {
            roleNodeTables = new ArrayList<>();
            roleDetailTables = new ArrayList<>();

            for (UserRoleOperateEntity userRoleOperateEntity : userRoleOperateEntities) {

                // Type 0 items grant a menu node, with the item id as node id; type 1 items grant
                // an action, with the item id as action id and the item pid as its node; items of
                // any other type are ignored.
                if (userRoleOperateEntity.getType() == 0) {
                    UserRoleNodeTable userRoleNodeTable = new UserRoleNodeTable();
                    userRoleNodeTable.setNodeId(userRoleOperateEntity.getId());
                    userRoleNodeTable.setRoleId(roleId);

                    userRoleNodeTable.setAddIp(userRoleOperateListEntity.getModifyIp());
                    userRoleNodeTable.setAddTime(userRoleOperateListEntity.getModifyTime());
                    userRoleNodeTable.setAddUser(userRoleOperateListEntity.getModifyUser());
                    roleNodeTables.add(userRoleNodeTable);
                } else if (userRoleOperateEntity.getType() == 1) {
                    UserRoleDetailTable userRoleDetailTable = new UserRoleDetailTable();
                    userRoleDetailTable.setActionId(userRoleOperateEntity.getId());
                    userRoleDetailTable.setNodeId(userRoleOperateEntity.getPid());
                    userRoleDetailTable.setRoleId(roleId);

                    userRoleDetailTable.setAddIp(userRoleOperateListEntity.getModifyIp());
                    userRoleDetailTable.setAddTime(userRoleOperateListEntity.getModifyTime());
                    userRoleDetailTable.setAddUser(userRoleOperateListEntity.getModifyUser());
                    roleDetailTables.add(userRoleDetailTable);
                }
            }

            // Each action row's node id is compared with the id of every node row built above; a
            // match throws a RuntimeException, which rolls back the whole transaction.
            for (UserRoleDetailTable userRoleDetailTable : roleDetailTables) {
                boolean exist = false;
                for (UserRoleNodeTable userRoleNodeTable : roleNodeTables) {
                    if (userRoleDetailTable.getNodeId().equals(userRoleNodeTable.getId())) {
                        exist = true;
                        break;
                    }
                }

                if (exist) {
                    throw new RuntimeException("system_error");
                }
            }
        }

        // Rows are saved before the rebuild so that updateUserNode, reading through the same
        // services, sees the new permissions.
        userRoleNodeService.update(roleNodeTables, roleId);
        userRoleDetailService.update(roleDetailTables, roleId);

        // The returned tree is discarded; a ServiceException from a busy lock here rolls back the
        // database changes made above.
        updateUserNode(roleId);
    }

    /**
     * Deletes the role's node rows, action rows and the role itself, then, under the role lock,
     * removes its cached node tree and action list. If the lock cannot be taken, the
     * ServiceException rolls back the deletes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteRoleInfo(Long roleId) throws ServiceException {
        UserRoleTable userRoleTable = userRoleRepository.findById(roleId).orElse(null);
        if (userRoleTable == null) {
            throw new ServiceException("info_not_found");
        }
        int count = 0;
        if (count >= 1) {
            throw new SecurityException("角色下存在用户,不能删除!");
        }

        userRoleNodeService.deleteRoleNodeByRoleId(roleId);
        userRoleDetailService.deleteRoleDetailByRoleId(roleId);
        userRoleRepository.delete(userRoleTable);

        // A random request id from GetRandom pairs this tryLock with the unlock in the finally
        // block.
        String requestId = GetRandom.getRandom(10);

        try {
            // Uses the same lock key as updateUserNode for numeric ids, so a delete and a cache
            // rebuild for one role do not run at once.
            if (!redisService.tryLock("ROLE_LOCKCRM_PAY_" + roleId, requestId, 20000)) {
                throw new ServiceException("当前角色权限正在修改,请稍后重试!!!");
            }

            if (redisService.hasKey("ROLE_USER_NODE_CRM_PAY_" + roleId)) {
                redisService.remove("ROLE_USER_NODE_CRM_PAY_" + roleId);
            }

            if (redisService.hasKey("ROLE_USER_ACTION_CRM_PAY_" + roleId)) {
                redisService.remove("ROLE_USER_ACTION_CRM_PAY_" + roleId);
            }

        } finally {
            redisService.unlock("ROLE_LOCKCRM_PAY_" + roleId, requestId);
        }
    }

    /**
     * Fetches one role by id and returns its properties copied into a UserRoleDto, or throws
     * info_not_found when absent.
     */
    @Override
    public UserRoleDto getRoleInfo(Long roleId) throws ServiceException {
        UserRoleTable userRoleTable = userRoleRepository.getFirstById(roleId);
        if (userRoleTable == null) {
            throw new ServiceException("info_not_found");
        }

        return transform(userRoleTable);
    }

    /**
     * Returns one page of roles filtered by optional criteria, with paging built by FormatPage
     * from the request's page settings. The name filter is a substring LIKE match. The date
     * filters bound addTime.
     */
    @Override
    public ResultWithPagerDto<UserRoleDto> getListInfo(UserRoleSearchEntity userRoleSearchEntity) throws ServiceException {
        Map<String, String> map = new LinkedHashMap<>(1);
        map.put("addTime", "desc");
        Pageable pageable = FormatPage.formatPageable(userRoleSearchEntity.getPage());

        Specification<UserRoleTable> specification = (root, query, criteriaBuilder) -> {
            List<Predicate> predicates = new ArrayList<>();

            //条件1:按角色名称进行模糊搜索
            if (ValidateUtil.vStringNull(userRoleSearchEntity.getName())) {
                predicates.add(criteriaBuilder.like(root.get("name").as(String.class),
                        "%" + userRoleSearchEntity.getName() + "%"));
            }

            //条件2:按时间
            if (userRoleSearchEntity.getStartDate() != null) {
                // The start bound is exclusive and the end bound inclusive: a role added exactly
                // at the start date is left out, one added exactly at the end date is kept.
                predicates.add(criteriaBuilder.greaterThan(root.get("addTime").as(Date.class), userRoleSearchEntity.getStartDate()));
            }
            if (userRoleSearchEntity.getEndDate() != null) {
                predicates.add(criteriaBuilder.lessThanOrEqualTo(root.get("addTime").as(Date.class), userRoleSearchEntity.getEndDate()));
            }

            //条件:按名称
            if (ValidateUtil.vStringNull(userRoleSearchEntity.getName())) {
                predicates.add(criteriaBuilder.like(root.get("name").as(String.class), "%" +
                        userRoleSearchEntity.getName() + "%"));
            }

            // With no predicates the where clause is empty, so every role is paged.
            Predicate[] pre = new Predicate[predicates.size()];
            return query.where(predicates.toArray(pre)).getRestriction();
        };

        Page<UserRoleTable> pageResult = userRoleRepository.findAll(specification, pageable);

        //设置分页
        PageDto pageDto = FormatPage.format(userRoleSearchEntity.getPage(), (int) pageResult.getTotalElements());
        //判断是否存在数据
        if (pageResult.getTotalElements() <= 0) {
            // An empty result carries null data, not an empty list, together with the pager.
            return new ResultWithPagerDto<UserRoleDto>(200, "search_success", null, pageDto);
        }

        List<UserRoleDto> dtos = new ArrayList<>();
        for (UserRoleTable userRoleTable : pageResult.getContent()) {
            dtos.add(transform(userRoleTable));
        }

        return new ResultWithPagerDto<UserRoleDto>(200, "search_success", dtos, pageDto);
    }

    /**
     * Returns every role without paging, each copied into a UserAllRoleDto by matching property
     * names.
     */
    @Override
    public List<UserAllRoleDto> getListInfo() throws ServiceException {
        List<UserRoleTable> roleTables = userRoleRepository.findAll();
        List<UserAllRoleDto> allRoleDtos = new ArrayList<>();

        for (UserRoleTable userRoleTable : roleTables) {
            UserAllRoleDto userAllRoleDto = new UserAllRoleDto();
            BeanUtils.copyProperties(userRoleTable, userAllRoleDto);
            allRoleDtos.add(userAllRoleDto);
        }

        return allRoleDtos;
    }

    /**
     * Adjusts the number of several roles in one transaction by adding each entry's changeNumber,
     * clamping at zero. Ids with no role row are skipped without error. If an id appears twice,
     * the later entry replaces the earlier one in the map, so only its change is applied once.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateNumber(List<UserRoleUpdateNumberEntity> entitys) throws ServiceException {
        if (entitys != null && entitys.size() > 0) {

            List<Long> ids = new ArrayList<>(entitys.size());
            Map<Long, UserRoleUpdateNumberEntity> map = new HashMap<>(entitys.size());

            entitys.forEach(value -> {
                ids.add(value.getId());
                map.put(value.getId(), value);
            });

            // The IN lookup returns each matching role once, so duplicate ids in the request do
            // not load a role twice.
            List<UserRoleTable> userRoleTables = userRoleRepository.findAllByIdIn(ids);

            if (userRoleTables != null && userRoleTables.size() > 0) {
                userRoleTables.forEach(userRoleTable -> {
                    UserRoleUpdateNumberEntity userRoleUpdateNumberEntity = map.get(userRoleTable.getId());
                    // Request properties are copied first, and the delta is then added to the
                    // number as it stands after that copy.
                    BeanUtils.copyProperties(userRoleUpdateNumberEntity, userRoleTable);

                    int number = userRoleTable.getNumber() + userRoleUpdateNumberEntity.getChangeNumber();
                    // Example: number 2 with changeNumber -5 gives -3, which is stored as 0.
                    if (number < 0) {
                        number = 0;
                    }

                    userRoleTable.setNumber(number);

                });

                userRoleRepository.saveAll(userRoleTables);
            }
        }
    }

    /**
     * Copies the request's properties onto the stored role and saves it; unlike the list version
     * it does no delta arithmetic or clamping, and throws role_not_exist_error for an unknown id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateNumber(UserRoleUpdateNumberEntity entity) throws ServiceException {
        UserRoleTable userRoleTable = userRoleRepository.findFirstById(entity.getId());
        if (userRoleTable == null) {
            throw new ServiceException("role_not_exist_error");
        }

        BeanUtils.copyProperties(entity, userRoleTable);
        userRoleRepository.save(userRoleTable);
    }

    /**
     * Shallow copy of same-named properties from the table row into the DTO.
     */
    private UserRoleDto transform(UserRoleTable userRoleTable) {
        UserRoleDto userRoleDto = new UserRoleDto();

        BeanUtils.copyProperties(userRoleTable, userRoleDto);

        return userRoleDto;
    }

    /**
     * Rebuilds a role's node tree, marks the actions the role holds, and caches the tree and the
     * role's action strings under the role lock. Ids null and 0 are given every action. Id -1 gets
     * no action rows, so no action is marked shown. Any other id uses its stored action rows.
     */
    private List<UserNodeDisplayDto> updateUserNode(Long roleId) throws ServiceException {
        List<SysNodeView> sysNodeViews = userRoleNodeService.getSysNodesByRoleId(roleId);

        List<SysActionTable> sysActionTables = sysActionRepository.getAllByOrderByCode();

        List<UserRoleDetailTable> roleDetailTables = new ArrayList<>();
        if (sysActionTables != null || sysActionTables.size() >= 0) {
            // Trace: roleId 0 passes both checks and adds a row for every action; roleId -1 passes
            // the outer check but fails the inner one, leaving the list empty; roleId 5 goes to
            // the else branch.
            if (roleId == null || roleId == 0L || roleId == -1) {
                if (roleId == null || roleId != -1) {
                    for (SysActionTable sysActionTable : sysActionTables) {
                        UserRoleDetailTable userRoleDetailTable = new UserRoleDetailTable();
                        userRoleDetailTable.setActionId(sysActionTable.getId());
                        userRoleDetailTable.setRoleId(null);
                        userRoleDetailTable.setNodeId(sysActionTable.getNodeId());
                        roleDetailTables.add(userRoleDetailTable);
                    }
                }
            } else {
                roleDetailTables = userRoleDetailService.getUserRoleDetailsByRoleId(roleId);
            }
        }

        List<UserNodeDisplayDto> userNodeDisplayEntities = new ArrayList<>();
        // Only nodes whose pid is null or 0 become roots; recursion attaches their descendants and
        // the buttons.
        if (sysNodeViews != null && sysNodeViews.size() > 0) {
            for (SysNodeView sysNodeTable : sysNodeViews) {
                if (sysNodeTable.getPid() == null || sysNodeTable.getPid() == 0L) {
                    UserNodeDisplayDto userNodeDisplayEntity = getUserNodeDisplayDto(sysNodeTable);

                    recursion(sysNodeViews, sysActionTables, roleDetailTables, userNodeDisplayEntity);

                    userNodeDisplayEntities.add(userNodeDisplayEntity);
                }
            }
        }

        String key;
        // Null and 0 share the "ROLE_ADMIN" suffix, matching the keys read by getUserNodeDisplay.
        if (roleId == null || roleId == 0) {
            key = "ROLE_ADMIN";
        } else {
            key = roleId + "";
        }

        String requestId = GetRandom.getRandom(10);

        try {
            // If another rebuild or delete holds this role's lock, a ServiceException is thrown
            // and neither cache entry is written.
            if (!redisService.tryLock("ROLE_LOCKCRM_PAY_" + key, requestId, 20000)) {
                throw new ServiceException("当前角色权限正在修改,请稍后重试!!!");
            }

            List<UserNodeDisplayDto> nodeList = new ArrayList<>();
            nodeList.addAll(userNodeDisplayEntities);

            redisService.saveObject("ROLE_USER_NODE_CRM_PAY_" + key, userNodeDisplayEntities);

            List<String> actionList = new ArrayList<>();

            // For each action row, the action string of the action with the same id is added.
            // Example: rows with action ids 3 and 7 add the strings of actions 3 and 7, in row
            // order; a repeated row adds its string again.
            for (UserRoleDetailTable userRoleDetailPojo : roleDetailTables) {
                for (SysActionTable sysActionPojo : sysActionTables) {
                    if (userRoleDetailPojo.getActionId().equals(sysActionPojo.getId())) {
                        actionList.add(sysActionPojo.getAction());
                    }
                }
            }

            redisService.saveObject("ROLE_USER_ACTION_CRM_PAY_" + key,
                    actionList);
        } finally {
            redisService.unlock("ROLE_LOCKCRM_PAY_" + key, requestId);
        }

        return userNodeDisplayEntities;
    }

    /**
     * Walks the node views depth-first from one node. Each view whose pid equals the node's id
     * becomes a child: its buttons are filled, it is appended to the children, and the walk
     * recurses into it. Every other view recomputes the current node's own buttons, which is how
     * root nodes get theirs. The node pids must form a tree, since a cycle would make the
     * recursion never end. getChildren() must return a mutable list.
     */
    private void recursion(List<SysNodeView> sysNodeViews, List<SysActionTable> sysActionTables, List<UserRoleDetailTable> userRoleDetailTables, UserNodeDisplayDto userNodeDisplayDto) {
        for (SysNodeView sysNodePojo : sysNodeViews) {
            if (userNodeDisplayDto.getId().equals(sysNodePojo.getPid())) {
                UserNodeDisplayDto child = getUserNodeDisplayDto(sysNodePojo);

                Map<String, UserActionDisplayDto> userActionDisplayDtos = getUserActionDisplayDtos(sysActionTables,
                        userRoleDetailTables,
                        child.getId());
                child.setBtns(userActionDisplayDtos);
                userNodeDisplayDto.getChildren().add(child);
                recursion(sysNodeViews, sysActionTables, userRoleDetailTables, child);
            } else {
                Map<String, UserActionDisplayDto> userActionDisplayDtos = getUserActionDisplayDtos(sysActionTables,
                        userRoleDetailTables,
                        userNodeDisplayDto.getId());
                userNodeDisplayDto.setBtns(userActionDisplayDtos);
            }
        }
    }

    /**
     * Collects, keyed by code, the actions that belong to the given node, each marked with whether
     * the role holds it. If two actions of one node share a code, the later one in code order
     * replaces the earlier. Every action must have a non-null node id here, since it is the
     * receiver of equals.
     */
    private Map<String, UserActionDisplayDto> getUserActionDisplayDtos(List<SysActionTable> sysActionTables,
                                                                       List<UserRoleDetailTable> userRoleDetailTables,
                                                                       Long nodeId) {
        if (sysActionTables == null && sysActionTables.size() <= 0) {
            return new HashMap<>(0);
        }

        Map<String, UserActionDisplayDto> userActionDisplayDtos = new HashMap<>(sysActionTables.size());
        List<SysActionTable> removeSysActionTables = new ArrayList<>(sysActionTables.size());
        for (int i = 0, size = sysActionTables.size(); i < size; i++) {
            SysActionTable sysActionPojo = sysActionTables.get(i);

            if (sysActionPojo.getNodeId().equals(nodeId)) {
                UserActionDisplayDto userActionDisplayDto = getUserActionDisplayDto(sysActionPojo,
                        userRoleDetailTables, nodeId);
                userActionDisplayDtos.put(userActionDisplayDto.getCode(), userActionDisplayDto);
                removeSysActionTables.add(sysActionPojo);
            }
        }

        if (removeSysActionTables.size() > 0) {
            userRoleDetailTables.removeAll(removeSysActionTables);
        }

        return userActionDisplayDtos;
    }

    /**
     * Builds the display entry for one action. show is true only if some action row matches both
     * the node id and the action id, so a row granting the same action under another node does not
     * mark it. tId joins the id and the DTO's type with a dash: for id 12 it is "12-" followed by
     * the type. Returns null if the action belongs to another node.
     */
    private UserActionDisplayDto getUserActionDisplayDto(SysActionTable sysActionTable,
                                                         List<UserRoleDetailTable> userRoleDetailTables,
                                                         Long nodeId) {
        if (sysActionTable.getNodeId() != null && sysActionTable.getNodeId().equals(nodeId)) {
            UserActionDisplayDto userActionDisplayDto = new UserActionDisplayDto();
            userActionDisplayDto.setName(sysActionTable.getName());
            userActionDisplayDto.setCode(sysActionTable.getCode());
            userActionDisplayDto.setId(sysActionTable.getId());
            userActionDisplayDto.setPid(sysActionTable.getNodeId());
            userActionDisplayDto.setShow(false);
            userActionDisplayDto.setTId(userActionDisplayDto.getId() + "-" + userActionDisplayDto.getType());

            if (userRoleDetailTables != null && userRoleDetailTables.size() != 0) {
                Iterator<UserRoleDetailTable> userRoleDetailPojoIterator = userRoleDetailTables.iterator();
                while (userRoleDetailPojoIterator.hasNext()) {
                    UserRoleDetailTable userRoleDetailPojo = userRoleDetailPojoIterator.next();
                    if (userRoleDetailPojo.getNodeId().equals(nodeId) &&
                            userRoleDetailPojo.getActionId().equals(sysActionTable.getId())) {
                        userActionDisplayDto.setShow(true);
                    }
                }
            }
            return userActionDisplayDto;
        }

        return null;
    }

    /**
     * Copies the view's display fields into a new node DTO; children and buttons are filled later
     * by recursion, and tId is built from the view id and the DTO's type as for actions.
     */
    private UserNodeDisplayDto getUserNodeDisplayDto(SysNodeView sysNodeTable) {
        UserNodeDisplayDto userNodeDisplayEntity = new UserNodeDisplayDto();
        userNodeDisplayEntity.setName(sysNodeTable.getName());
        userNodeDisplayEntity.setCode(sysNodeTable.getCode());
        userNodeDisplayEntity.setIcon(sysNodeTable.getIcon());
        userNodeDisplayEntity.setLink(sysNodeTable.getLink());
        userNodeDisplayEntity.setId(sysNodeTable.getId());
        userNodeDisplayEntity.setShow(sysNodeTable.getShow());
        userNodeDisplayEntity.setPid(sysNodeTable.getPid());
        userNodeDisplayEntity.setSubIndex(sysNodeTable.getSubIndex());
        userNodeDisplayEntity.setTId(sysNodeTable.getId() + "-" + userNodeDisplayEntity.getType());
        return userNodeDisplayEntity;
    }

    /**
     * Looks the role up with getOne and returns its code, mapping a null result to info_not_found.
     */
    @Override
    public String getRoleCodeById(Long id) throws ServiceException {
        UserRoleTable userRoleTable = userRoleRepository.getOne(id);
        if (userRoleTable == null) {
            throw new ServiceException("info_not_found");
        }

        return userRoleTable.getCode();
    }
}

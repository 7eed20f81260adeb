package com.crm.manager.service;

import java.util.List;

/**
 * Data-scope checks by customer id or login id, each in a single and a list form. Every method
 * returns void, so a failed check can only show up as a thrown exception. The stamp string goes
 * with every check.
 */
public interface DataRoleService {
    /**
     * 根据客户ID验证
     *
     * @param customId
     * @param stamp
     */
    void validateByCustomIdAndStamp(Long customId, String stamp) throws Exception;

    /**
     * 根据交易ID验证
     *
     * @param loginId
     * @param stamp
     */
    void validateByLoginAndStamp(Long loginId, String stamp) throws Exception;


    /**
     * 根据客户ID列表验证
     *
     * @param customIdList
     * @param stamp
     */
    void validateByCustomIdListAndStamp(List<Long> customIdList, String stamp) throws Exception;

    /**
     * 根据交易ID列表验证
     *
     * @param loginIdList
     * @param stamp
     */
    void validateByLoginListAndStamp(List<Long> loginIdList, String stamp) throws Exception;
}

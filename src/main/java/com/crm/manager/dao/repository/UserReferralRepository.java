/*
 * Looks up one UserReferralTable row by id or by referral code under a write lock, or by referral
 * user id or referral code as a plain read.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserReferralTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserReferralRepository extends BaseRepository<UserReferralTable> {

    /**
     * Lock lasts until the transaction ends and needs an active transaction; null when nothing
     * matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserReferralTable findFirstById(Long id);

    UserReferralTable getFirstByReferralUserId(Long referralUserId);

    /**
     * Locks the first row with this code, so concurrent updates to it run one after another.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserReferralTable findFirstByReferralCode(String referralCode);

    UserReferralTable getFirstByReferralCode(String referralCode);

}

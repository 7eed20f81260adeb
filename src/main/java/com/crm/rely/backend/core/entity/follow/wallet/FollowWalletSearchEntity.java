/*
 * Paging query for follow wallets narrowed by one customId; equality includes the inherited paging
 * fields.
 */
package com.crm.rely.backend.core.entity.follow.wallet;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowWalletSearchEntity extends BasePageEntity {
    private Long customId;
}

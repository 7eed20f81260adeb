/*
 * Paging filter for account info by login, stamp and groupId; with callSuper unset, generated
 * equals ignores inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.account;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class AccountInfoListEntity extends BasePageEntity {
    private Long login;
    private String stamp;
    private Long groupId;
}

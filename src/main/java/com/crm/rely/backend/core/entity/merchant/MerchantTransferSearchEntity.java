/*
 * Paging search for merchant transfers by login and status; inherited paging fields count in
 * equality.
 */
package com.crm.rely.backend.core.entity.merchant;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantTransferSearchEntity extends BasePageEntity {
    private Long login;
    private Integer status;
}

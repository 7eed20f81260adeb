/*
 * Paging search for merchant login unsubscriptions by login and status; equality includes the
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.merchant.unsubscribe;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantLoginUnsubscribeSearchEntity extends BasePageEntity {
    private Long login;
    private Integer status;
}

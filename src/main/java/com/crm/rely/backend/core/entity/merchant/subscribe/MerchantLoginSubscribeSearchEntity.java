/*
 * Paging search for merchant login subscriptions by login and status; equality includes the
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.merchant.subscribe;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantLoginSubscribeSearchEntity extends BasePageEntity {
    private Long login;
    private Integer status;
}

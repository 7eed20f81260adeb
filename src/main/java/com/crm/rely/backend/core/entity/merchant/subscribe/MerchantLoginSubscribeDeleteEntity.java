/*
 * Carries the ids of login subscriptions to delete as one list.
 */
package com.crm.rely.backend.core.entity.merchant.subscribe;

import java.util.List;
import lombok.Data;

@Data
public class MerchantLoginSubscribeDeleteEntity {
    private List<Long> ids;
}

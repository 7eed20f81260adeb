/*
 * Carries the ids of unsubscription requests to delete as one list.
 */
package com.crm.rely.backend.core.entity.merchant.unsubscribe;

import java.util.List;
import lombok.Data;

@Data
public class MerchantLoginUnsubscribeDeleteEntity {
    private List<Long> ids;
}

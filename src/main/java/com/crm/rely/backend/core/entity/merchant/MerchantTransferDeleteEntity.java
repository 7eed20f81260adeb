/*
 * Carries the ids of merchant transfers to delete as one list.
 */
package com.crm.rely.backend.core.entity.merchant;

import java.util.List;
import lombok.Data;

@Data
public class MerchantTransferDeleteEntity {
    private List<Long> ids;
}

/*
 * A single id, required to be non-null, rather than a list.
 */
package com.crm.rely.backend.core.entity.follow.deal;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}

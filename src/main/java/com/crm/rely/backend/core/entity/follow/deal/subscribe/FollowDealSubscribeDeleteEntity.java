/*
 * Names the subscription to delete by id, and validation rejects a null id with id_not_null.
 */
package com.crm.rely.backend.core.entity.follow.deal.subscribe;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealSubscribeDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}

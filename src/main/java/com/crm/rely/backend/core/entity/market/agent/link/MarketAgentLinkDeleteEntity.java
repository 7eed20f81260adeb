/*
 * Deletes marketing links by a list of ids; only a null list fails validation, an empty list
 * passes.
 */
package com.crm.rely.backend.core.entity.market.agent.link;

import java.util.List;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketAgentLinkDeleteEntity {
    @NotNull(message = "ids_not_null")
    private List<Long> ids;
}

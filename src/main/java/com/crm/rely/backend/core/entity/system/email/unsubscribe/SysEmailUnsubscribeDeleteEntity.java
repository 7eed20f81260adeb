/*
 * Names one unsubscribe record to delete through a required, non-null id.
 */
package com.crm.rely.backend.core.entity.system.email.unsubscribe;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SysEmailUnsubscribeDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}

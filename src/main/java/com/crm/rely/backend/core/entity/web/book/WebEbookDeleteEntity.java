/*
 * Holds one id. A null value fails validation with id_not_null.
 */
package com.crm.rely.backend.core.entity.web.book;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebEbookDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}

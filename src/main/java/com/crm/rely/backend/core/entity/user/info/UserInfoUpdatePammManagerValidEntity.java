/*
 * Requires an id; pammManagerValid is a boxed Integer and may be null.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class UserInfoUpdatePammManagerValidEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer pammManagerValid;
}

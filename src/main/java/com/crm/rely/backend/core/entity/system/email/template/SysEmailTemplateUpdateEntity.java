/*
 * Template update request carrying exactly the add request's fields, with the id taken from the
 * base type.
 */
package com.crm.rely.backend.core.entity.system.email.template;

import lombok.Data;


@Data
public class SysEmailTemplateUpdateEntity extends SysEmailTemplateAddEntity {
}

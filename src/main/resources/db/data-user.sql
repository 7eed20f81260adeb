-- Settings the onboarding and mail-account jobs read; change them to the company's own values.
-- GOOGLE_USER_ADMIN_API_PROPERTY holds a throwaway key made for the Google Admin stand-in (stubs/google_admin.py):
-- put the service account of the company's Google Workspace there to reach Google itself.
INSERT IGNORE INTO sys_config (code, name, value, add_time) VALUES
('JOB_ONBOARDING_INFO_LINK', 'Onboarding form link', 'http://127.0.0.1:8080/front/entry', NOW()),
('JOB_PROMOTION_LINK', 'Hiring referral link', 'http://127.0.0.1:8080/front/hire', NOW()),
('ONBOARDED_EMAIL', 'Mail of HR, told when a form is filled in', 'hr@example.com', NOW()),
('HR_AUDIT_SUCCESS_EMAIL', 'Mail of management, told when HR passes an onboarding', 'manage@example.com', NOW()),
('ONBOARDED_SUCCESS_EMAIL', 'Mail of HR, told when an onboarding is passed', 'hr@example.com', NOW()),
('COMPANY_GMAIL_DOMAIN', 'Domain of the company mail accounts', '@example.com', NOW()),
('GOOGLE_USER_ADMIN_API_PROPERTY', 'Google Admin service account',
 '{"adminEmail":"admin@example.com","clientEmail":"crm-admin@example.iam.gserviceaccount.com","privateKey":"-----BEGIN PRIVATE KEY-----MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAMRJ6hvpmbYPZpPvh69sA5urqoFB56jm2K2E7D/6sV9CCwiRssFueGLDuet5ynbn03tXZT7L8hyoqAzzBAg3wlbb72AsxXnuDXNLqFsDSFgF2g1GIKbb/0kIMPGzCbkbH47dM0Vn2DFwGz980z62vyS2siE4DekhXLejUpoha76/AgMBAAECgYAWTGNI+neYxBUeFybt2bJrO8wp1OfROzBAPgpsljkSHjmMpqiM6tTIO33ibzp92YYfy+TXhmmhsdMtbWn22Qa9jh8mcDm4rk2Yux/ibW7FusmIEnICTfriTD26KQIrHnRvLxLq9oIAsyTBcIDKoZ8TNwe2xg1chV0oybVBFIwp2QJBAPdVFUV1nPGJcNNe9XmPl0rn0LKTq8bPk9XKX66CgOLfbJClJnZg36p0rqb5RqKDpDkTpvk/SW7If5tTRljftBsCQQDLKuYSh27ztBRTVeTbRvc2RyxzS1j0nedcazumgchGBSQR0jy9pfkwpIRYMutyAwMeGT2QH8nLfC2d83i4YKItAkABD3tU3ek7W+SA84JH8Cas6ouJiHqPEqrGmuSIIgUdc+nKQPsGPOoYmAF7s8vqvHfCyuPHY88Ty4ZIizXdAbCLAkEAwyHbwhYkIZtnHjdUTKtXSuGHNuE6eg+jJCe2LhFeqqnLX/Z98mST9v08Q338lw9/kgwKDgAKEA+fvKIY43WkrQJAShDiUFDZe7CeTykjcqd6Wj1xp7Jt1wGBJtxnWvrGLYy8jHEj4yGtGfvbrbUo+1J/KlFUsLx8+ndQvXWhfeCgNw==-----END PRIVATE KEY-----"}', NOW());

-- The systems a manager can switch to; sys_request answers a signed token request (here the sibling stand-in).
INSERT IGNORE INTO user_system_config (id, sys_code, sys_name, sys_url, sys_request, sys_secret_key, sys_type, valid) VALUES
(1, 'IB', 'IB portal', 'http://127.0.0.1:18080', 'http://127.0.0.1:18080/ib/system/token/add', 'ib-secret', 1, 1);

INSERT IGNORE INTO user_group (id, name) VALUES (1, 'Default');

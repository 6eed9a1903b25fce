// Client functions of the screens and the menu page (generico).

/** Opens a page (search, report, spreadsheet) in a new window. */
function callPopUpUrl(url) {
	return window.open(url, '_blank', 'width=820,height=600,scrollbars=yes,resizable=yes');
}

/** Opens a page in the named frame of the menu page (the "desktop"). */
function chamar(url, alvo) {
	var frame = window.top.frames[alvo];
	if (frame)
		frame.location.href = url;
	else
		window.location.href = url;
}

/** Closes the page: a popup closes its window, a screen in the desktop leaves it blank. */
function fechar() {
	if (window.opener || window.top == window)
		window.close();
	else
		window.location.href = 'about:blank';
}

/** Quick key X of the menu: closes the screen of this frame (built-in event Encerrar). */
function fecharjanela() {
	if (window.mxEvento)
		mxEvento(null, 'Encerrar', '');
	else
		fechar();
}

/** Hands a value to the lookup field that opened this popup (mxCampoPesquisa) and closes it. */
function devolver(valor) {
	var w = window.opener;
	var campo = w && w.mxCampoPesquisa ? w.document.getElementById(w.mxCampoPesquisa) : null;
	if (campo) {
		campo.value = valor;
		if (campo.onchange)
			campo.onchange();
	}
	fechar();
}

/** Search popup: answers the key field (mxChavePesquisa) of the selected grid row. */
function selecionou() {
	var sel = document.querySelector('input[id$="_sel"]');
	var linha = sel ? document.getElementById(sel.id.replace(/_sel$/, '_indice') + sel.value) : null;
	if (!linha)
		return;
	var chave = window.opener ? String(window.opener.mxChavePesquisa).toUpperCase() : '';
	var pares = linha.getAttribute('data-tag').split(';');
	for (var i = 0; i < pares.length; i++) {
		var igual = pares[i].indexOf('=');
		if (igual > 0 && pares[i].substring(0, igual).toUpperCase() == chave)
			return devolver(pares[i].substring(igual + 1));
	}
	devolver('');
}

function cancelou() {
	fechar();
}

/** Camera screen: answers the captured image. */
function selecionou_foto() {
	var img = document.getElementById('imgCaptura');
	devolver(img ? img.src : '');
}

function encerrou() {
	fechar();
}

function focarprimeirocampo() {
	var campos = document.querySelectorAll('input[type=text], input[type=password], select, textarea');
	for (var i = 0; i < campos.length; i++)
		if (!campos[i].disabled && campos[i].offsetParent) {
			campos[i].focus();
			return;
		}
}

/* Menu page: quick access panel (F9 in any frame), system menu and screen focus. */
function abriropcoes() {
	var painel = document.getElementById('opcoes');
	painel.innerHTML = mxOpcoes;
	painel.style.display = '';
	document.forms['frmopcao'].txtopcao.focus();
}

function fecharopcao() {
	document.getElementById('opcoes').style.display = 'none';
	var frame = window.frames['desktop'];
	if (frame)
		frame.focus();
}

function menucall() {
	fecharopcao();
	var menu = document.getElementById('menu');
	menu.style.display = menu.style.display == 'none' ? '' : 'none';
}

function menutelacall() {
	fecharopcao();
}

window.addEventListener('keydown', function(e) {
	if (e.keyCode == 120 && window.top.abriropcoes && window.top.document.getElementById('opcoes')) {
		window.top.abriropcoes();
		e.preventDefault();
	}
});
